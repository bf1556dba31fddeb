/*
 * Pairs an optional user with an optional token string; each defaults to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanResponseRegister(
    val user: BeanResponseUser? = null,
    val token: String? = null
) : Parcelable
