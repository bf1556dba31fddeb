/*
 * Pairs an optional email with an optional token string, both null by default.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanResponseReset(
    val email: String? = null,
    val token: String? = null
) : Parcelable
