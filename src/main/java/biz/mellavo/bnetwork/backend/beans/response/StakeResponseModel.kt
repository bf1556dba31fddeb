package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One stake as the server sends it; toStakeModel copies every field.
 */
@Parcelize
data class StakeResponseModel(
    val id: String? = null,
    val amount: Float? = null,
    val fromAddress: String? = null,
    val toAddress: String? = null,
    val transactionHash: String? = null,
    val status: Int? = null,
    val endsAt: String? = null,
    val createdAt: String? = null
) : Parcelable
