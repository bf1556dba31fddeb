/*
 * Parcelable holder of platform statistics counts, where every field is nullable and defaults to
 * null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StatsInitResponseModel(
    val staking: Int? = null,
    val users: Int? = null,
    val totalRewards: Int? = null,
    val totalRewardsUsd: Int? = null,
    val usersInLastDay: Int? = null
) : Parcelable
