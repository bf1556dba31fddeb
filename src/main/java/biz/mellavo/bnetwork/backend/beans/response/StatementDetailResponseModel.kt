/*
 * Converts backend response beans into the app's model classes through extension functions. List
 * responses map each item with the matching item converter, so a change to an item converter
 * reaches every list that uses it. Values forced with !! (totals, titles, current_page and reward
 * amounts) throw a NullPointerException when absent. A null list or nested object passes through
 * as null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import biz.mellavo.bnetwork.models.AllRewardsModel
import biz.mellavo.bnetwork.models.AllStakeModel
import biz.mellavo.bnetwork.models.AllWithdrawModel
import biz.mellavo.bnetwork.models.FilterRewardListModel
import biz.mellavo.bnetwork.models.FilterRewardModel
import biz.mellavo.bnetwork.models.RewardModel
import biz.mellavo.bnetwork.models.RewardsByDateModel
import biz.mellavo.bnetwork.models.StakeModel
import biz.mellavo.bnetwork.models.StatsSummaryBaseModel
import biz.mellavo.bnetwork.models.StatsSummaryModel
import biz.mellavo.bnetwork.models.WithdrawByIdModel
import biz.mellavo.bnetwork.models.WithdrawModel

/**
 * A null total throws. A null rewards list gives null rather than an empty list. A single reward
 * with a null amount makes the whole conversion throw.
 */
fun AllRewardsResponseModel.toAllRewardsModel(): AllRewardsModel {
    return AllRewardsModel(rewards = this.rewards?.map {
        it.toRewardModel()
    }, total = total!!)
}

fun AllStakesResponseModel.toAllStakesModel(): AllStakeModel {
    return AllStakeModel(staking = this.staking?.map { it.toStakeModel() }, total = total!!)
}

fun AllWithdrawsResponseModel.toAllWithdrawModel(): AllWithdrawModel {
    return AllWithdrawModel(
        withdrawals = this.withdrawals?.map { it.toWithdrawModel() },
        total = total!!
    )
}

fun FilterRewardsResponseListModel.toFilterRewardListModel(): FilterRewardListModel {
    return FilterRewardListModel(total!!, this.rewards?.map { it.toFilterRewardModel() })
}

fun FilterRewardResponseModel.toFilterRewardModel(): FilterRewardModel {
    // current_page must be set. A missing data object gives a null reward instead of an exception.
    return FilterRewardModel(current_page!!, this.data?.toRewardModel())
}

/**
 * A null amount throws.
 */
fun RewardResponseModel.toRewardModel(): RewardModel {
    return RewardModel(createdAt = this.createdAt, amount = this.amount!!)
}

fun RewardsByDateResponseModel.toRewardsByDateModel(): RewardsByDateModel {
    // amount may be null, but a null title throws.
    return RewardsByDateModel(this.amount, this.title!!)
}

/**
 * Copies each field unchanged, nulls included, so nothing is checked here.
 */
fun StakeResponseModel.toStakeModel(): StakeModel {
    return StakeModel(
        id = this.id,
        amount = this.amount,
        fromAddress = this.fromAddress,
        toAddress = this.toAddress,
        transactionHash = this.transactionHash,
        status = this.status,
        endsAt = this.endsAt,
        createdAt = this.createdAt
    )
}

fun WithdrawResponseModel.toWithdrawModel(): WithdrawModel {
    return WithdrawModel(
        id = this.id,
        amount = this.amount,
        transferredAmount = this.transferredAmount,
        charges = this.charges,
        fromAddress = this.fromAddress,
        toAddress = this.toAddress,
        transactionHash = this.transactionHash,
        type = this.type,
        status = this.status,
        createdAt = this.createdAt,
    )
}

fun WithdrawsByIdResponseModel.toWithdrawByIdModel(): WithdrawByIdModel {
    // withdrawals holds one object, not a list, and is converted as a single withdrawal.
    return WithdrawByIdModel(this.withdrawals?.toWithdrawModel())
}

fun SummaryResponseModel.toStatsSummaryModel(): StatsSummaryModel {
    return StatsSummaryModel(summary = this.summary?.map { it.toStatsSummaryBaseModel() })
}

fun SummaryResponseBaseModel.toStatsSummaryBaseModel(): StatsSummaryBaseModel {
    // A null title here makes toStatsSummaryModel fail for the whole summary list.
    return StatsSummaryBaseModel(title = this.title!!, value = this.value)
}
