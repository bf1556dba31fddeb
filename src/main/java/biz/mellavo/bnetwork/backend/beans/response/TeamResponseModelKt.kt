/*
 * Converts backend response beans into the app's model classes through extension functions. List
 * and wrapper converters call the single-item mappers: the dashboard maps each team entry through
 * toTeamModel, and the detail lists map each element through its matching mapper. Fields unwrapped
 * with !! must be present, or mapping throws NullPointerException; every other field passes
 * through unchanged, nulls included.
 */
@file:JvmName("TeamResponseModelKt")

package biz.mellavo.bnetwork.backend.beans.response

import biz.mellavo.bnetwork.models.GlobalRewardsListModel
import biz.mellavo.bnetwork.models.NetworkRewardModel
import biz.mellavo.bnetwork.models.ReferrerModel
import biz.mellavo.bnetwork.models.TeamDashboardModel
import biz.mellavo.bnetwork.models.TeamLevelDetailListModel
import biz.mellavo.bnetwork.models.TeamLevelDetailListStatsModel
import biz.mellavo.bnetwork.models.TeamLevelDetailModel
import biz.mellavo.bnetwork.models.TeamLevelDetailStatsModel
import biz.mellavo.bnetwork.models.TeamLevelModel
import biz.mellavo.bnetwork.models.TeamModel

/**
 * A null title throws NullPointerException; description, type and total may stay null.
 */
fun TeamResponseModel.toTeamModel() = TeamModel(
    title = this.title!!,
    description = this.description,
    type = this.type,
    total = this.total,
)

/**
 * A null team list stays null rather than becoming empty, and a present list keeps its order.
 */
fun TeamDashboardResponseModel.toTeamDashboardModel() = TeamDashboardModel(
    team = this.team?.map {
        it.toTeamModel()
    },
    referrer = this.referrer?.toReferrerModel(),
)

fun ReferrerResponseModel.toReferrerModel() = ReferrerModel(
    name = this.name,
    referralCode = this.referralCode,
    phoneNumber = this.phoneNumber,
)

fun TeamLevelsResponseModel.toTeamLevelModel() = TeamLevelModel(
    total = this.total!!,
    level = this.level,
    staking = this.staking,
    levelType = this.levelType,
)

fun TeamLevelDetailListResponseModel.toTeamLevelDetailListModelModel() =
    TeamLevelDetailListModel(
        users = this.users?.map {
            it.toTeamLevelDetailModel()
        },
    )

fun TeamLevelDetailResponseModel.toTeamLevelDetailModel() = TeamLevelDetailModel(
    id = this.id!!,
    name = this.name,
    referralCode = this.referralCode,
    phoneNumber = this.phoneNumber,
    staking = this.staking,
    activity = this.activity,
)

fun TeamLevelDetailListStatsResponseModel.toTeamLevelDetailListStatsModelModel() =
    TeamLevelDetailListStatsModel(
        stats = this.stats?.map {
            it.toTeamLevelDetailStatsModel()
        },
    )

fun TeamLevelDetailStatsResponseModel.toTeamLevelDetailStatsModel() = TeamLevelDetailStatsModel(
    title = this.title!!,
    type = this.type,
    total = this.total,
)

/**
 * rewards must be present; a null value throws before toNetworkRewardsModel runs.
 */
fun GlobalRewardsListResponseModel.toGlobalRewardsListModel() = GlobalRewardsListModel(
    total = this.total,
    rewards = this.rewards!!.toNetworkRewardsModel(),
)

/**
 * y is cast to Array<Float?>?, so a null y stays null and a value of another runtime type fails
 * with ClassCastException.
 */
fun NetwrokRewardsResponseModel.toNetworkRewardsModel() = NetworkRewardModel(
    x = this.x,
    y = this.y as Array<Float?>?,
)
