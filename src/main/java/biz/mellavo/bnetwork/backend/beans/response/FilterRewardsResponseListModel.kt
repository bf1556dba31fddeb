/*
 * Holds a total kept as a String, not a number, and a mutable list of reward entries.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterRewardsResponseListModel(
    val total: String? = null,
    val rewards: MutableList<FilterRewardResponseModel>? = null
):Parcelable
