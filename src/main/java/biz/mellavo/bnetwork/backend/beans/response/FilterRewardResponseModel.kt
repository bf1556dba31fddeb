/*
 * Pairs a page number with a single reward; both default to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterRewardResponseModel (
    val current_page:Int?=null,
    val data:RewardResponseModel?=null
): Parcelable
