/*
 * Immutable holder for an offer request: two Float amounts and nine String fields, with no logic
 * of its own.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OfferRequestModel(
    val give_amount : Float,
    val take_amount: Float,
    val token_give : String,
    val token_take: String,
    val give_chain: String,
    val take_chain: String,
    val private_key: String,
    val lock_period: String,
    val secret: String,
    val fcm_token: String,
    val type: String
) : Parcelable
