/*
 * Wraps an offer result as a success flag and a message, both nullable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MakeMyOfferResponseModel (
    val success: Boolean? = null,
    val message : String? = null
):Parcelable
