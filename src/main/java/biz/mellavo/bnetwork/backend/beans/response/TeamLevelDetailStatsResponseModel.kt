/*
 * Holds a titled, typed count; each field is nullable and defaults to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamLevelDetailStatsResponseModel(
        val title: String? = null,
        val type: String? = null,
        val total: Int? = null,
) : Parcelable
