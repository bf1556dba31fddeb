/*
 * Carries an optional available reward as a Float, null when not set, as a Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawRewardsOTPResponseModel(
        val availableReward: Float? = null
) : Parcelable
