/*
 * Wraps a required list of levels with an optional total defaulting to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamLevelsListResponseModel(val levels: List<TeamLevelsResponseModel>,
                                         val total: Int? = null,
) : Parcelable
