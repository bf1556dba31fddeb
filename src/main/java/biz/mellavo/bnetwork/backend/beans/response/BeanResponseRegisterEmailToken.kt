/*
 * Wraps a single optional email token string, which defaults to null, for parcelling.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanResponseRegisterEmailToken(
    val emailToken: String? = null
) : Parcelable
