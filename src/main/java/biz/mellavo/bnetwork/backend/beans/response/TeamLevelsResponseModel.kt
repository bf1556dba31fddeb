/*
 * Describes one level by total, level text, staking and levelType, all nullable and null by
 * default.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamLevelsResponseModel(
        val total: Int? = null,
        val level: String? = null,
        val staking: Float? = null,
        val levelType: Int? = null,
) : Parcelable
