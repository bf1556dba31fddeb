/*
 * Withdrawal request bundling coin, amount, privateKey and toAddress, all as strings with no
 * parsing or checks here.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawRequestModel(
    val coin:String,
    val amount:String,
    val privateKey:String,
    val toAddress:String
) : Parcelable
