/*
 * Parcelable wrapper for the stats entries of a team level detail response, which may be null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamLevelDetailListStatsResponseModel (

    val stats : List<TeamLevelDetailStatsResponseModel>? = null

) : Parcelable
