/*
 * Parcelable bundle of six strings pairing a withdrawal amount and currency with token, code,
 * email and privateKey.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawRewardsOTPModel(
    val amount:String,
    val token:String,
    val code:String,
    val email:String,
    val privateKey:String,
    val currency:String
) : Parcelable
