/*
 * Groups settings values with nested social and stats models into one Parcelable, and most fields
 * default to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The two withdrawal-enabled flags default to false rather than null but stay nullable, while the
 * price and limit values are kept as strings.
 */
@Parcelize
data class SettingResponseModel(
        val activationCharge: Float? = null,
        val withdrawalStatus: Int? = null,
        val social: SocialResponseModel? = null,
        val stats: StatsInitResponseModel? = null,
        val price: String? = null,
        val withdrawalLimit: String? = null,
        val capitalWithdrawalEnabled: Boolean? = false,
        val rewardWithdrawalLimit: String? = null,
        val rewardWithdrawalEnabled: Boolean? = false,
        val withdrawal_fee: Int? = null
) : Parcelable
