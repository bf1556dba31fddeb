/*
 * Parcelable request naming a swap by swap_id together with a private_key string.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Property names use snake_case, unlike the camelCase in the other request models.
 */
@Parcelize
data class WithdrawSwapRequestModel(
    val swap_id: String,
    val private_key:String
) : Parcelable
