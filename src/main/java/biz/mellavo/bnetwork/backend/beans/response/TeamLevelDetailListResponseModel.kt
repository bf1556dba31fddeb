/*
 * Parcelable wrapper for the user list of a team level detail response, which may be null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamLevelDetailListResponseModel (

    val users : List<TeamLevelDetailResponseModel>? = null

) : Parcelable
