/*
 * Converts nullable response models into app models through extension functions. The four chart
 * converters hand their axis object to toChartAxisDataModel, and each !! throws a
 * NullPointerException when its field is missing, so no partial model is returned.
 */
@file:JvmName("StatsResponseModelKt")

package biz.mellavo.bnetwork.backend.beans.response

import biz.mellavo.bnetwork.models.ChartAxisDataModel
import biz.mellavo.bnetwork.models.GlobalRewardsChartDataModel
import biz.mellavo.bnetwork.models.GlobalTeamsChartDataModel
import biz.mellavo.bnetwork.models.MyRewardsChartDataModel
import biz.mellavo.bnetwork.models.MyTeamsChartDataModel
import biz.mellavo.bnetwork.models.Stats
import biz.mellavo.bnetwork.models.TopEarnersListModel
import biz.mellavo.bnetwork.models.TopStakersListModel

/**
 * title, description and progress pass through even when null; total and type must be present or
 * the call throws.
 */
fun StatsResponseModel.toStatsModel(): Stats {
    return Stats(
        title = title,
        total = total!!,
        type = type!!,
        description = description,
        progress = progress
    )
}

/**
 * A null rewards makes the safe call yield null, which !! then rejects, so rewards is required
 * while total is copied as is.
 */
fun GlobalRewardsChartDataResponseModel.toGlobalRewardsChartDataModel(): GlobalRewardsChartDataModel {
    return GlobalRewardsChartDataModel(
        total = total,
        rewards = rewards?.toChartAxisDataModel()!!
    )
}

fun GlobalTeamsChartDataResponseModel.toGlobalTeamsChartDataModel(): GlobalTeamsChartDataModel {
    return GlobalTeamsChartDataModel(
        total = total,
        team = team?.toChartAxisDataModel()!!
    )
}

fun MyRewardsChartDataResponseModel.toMyRewardsChartDataModel(): MyRewardsChartDataModel {
    return MyRewardsChartDataModel(
        total = total,
        rewards = rewards?.toChartAxisDataModel()!!
    )
}

fun MyTeamsChartDataResponseModel.toMyTeamsChartDataModel(): MyTeamsChartDataModel {
    return MyTeamsChartDataModel(
        total = total,
        team = team?.toChartAxisDataModel()!!
    )
}

/**
 * Both x and y must be non-null, which makes the axis of every chart converter above required in
 * full.
 */
fun ChartAxisDataResponseModel.toChartAxisDataModel(): ChartAxisDataModel {
    return ChartAxisDataModel(x = x!!, y = y!!)
}

/**
 * Only name is required; amount and referralCode are passed positionally as they are.
 */
fun TopEarnersResponseModel.toTopEarnersModel(): TopEarnersListModel {
    return TopEarnersListModel(this.name!!, this.amount, this.referralCode)
}

/**
 * Same shape as the earners mapping, here building a stakers list item.
 */
fun TopStakersResponseModel.toTopStakersListModel(): TopStakersListModel {
    return TopStakersListModel(this.name!!, this.amount, this.referralCode)
}
