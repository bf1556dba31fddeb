/*
 * Holds a total as a String, not a number, beside an optional rewards list.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllRewardsResponseModel (
    val total: String? = null,
    val rewards: List<RewardResponseModel>? = null
) : Parcelable
