package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One withdrawal as the server sends it; toWithdrawModel copies every field.
 */
@Parcelize
data class WithdrawResponseModel(
    val id: String? = null,
    val amount: Float? = null,
    val transferredAmount: Float? = null,
    val charges: Float? = null,
    val fromAddress: String? = null,
    val toAddress: String? = null,
    val transactionHash: String? = null,
    val type: String? = null,
    val status: String? = null,
    val createdAt: String? = null
) : Parcelable
