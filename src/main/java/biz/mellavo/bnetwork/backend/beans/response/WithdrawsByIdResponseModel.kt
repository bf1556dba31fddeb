/*
 * Wraps one WithdrawResponseModel under withdrawals, null by default, as a Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawsByIdResponseModel(
    val withdrawals: WithdrawResponseModel? = null
) : Parcelable
