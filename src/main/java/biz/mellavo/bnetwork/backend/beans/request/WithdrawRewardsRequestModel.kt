/*
 * Smallest withdrawal request: just an amount string and a currency string.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawRewardsRequestModel(
    val amount:String,
    val currency:String
) : Parcelable
