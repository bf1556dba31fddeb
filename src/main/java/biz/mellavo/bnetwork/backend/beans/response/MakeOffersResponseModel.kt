/*
 * Carries a single nullable success flag, which stays null when not supplied.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MakeOffersResponseModel(
    val success: Boolean? = null
):Parcelable
