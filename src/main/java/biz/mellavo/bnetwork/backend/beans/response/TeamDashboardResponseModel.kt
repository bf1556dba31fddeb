/*
 * Parcelable team dashboard response holding an optional team member list and an optional
 * referrer.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamDashboardResponseModel(
    val team: List<TeamResponseModel>? = null,
    val referrer: ReferrerResponseModel? = null

) : Parcelable
