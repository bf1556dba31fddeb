/*
 * Parcelable wrapper around a non-null list of StatsResponseModel entries.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StatsListResponseModel(
    val stats: List<StatsResponseModel>
) : Parcelable
