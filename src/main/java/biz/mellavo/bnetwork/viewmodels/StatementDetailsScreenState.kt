/*
 * Defines the closed set of states for the statement details screen, covering rewards,
 * withdrawals, staking and summary statistics. Every state extends one base class, so all share
 * the same read-only fields, and each subclass fills only the fields that apply to it. Most
 * operations have a request variant holding the query parameters, a field-less in-progress object,
 * a failed variant holding an instruction message, and a successful variant holding the loaded
 * model. Idle sets nothing.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.models.AllRewardsModel
import biz.mellavo.bnetwork.models.AllStakeModel
import biz.mellavo.bnetwork.models.AllWithdrawModel
import biz.mellavo.bnetwork.models.RewardsByDateModel
import biz.mellavo.bnetwork.models.StakeModel
import biz.mellavo.bnetwork.models.StatsSummaryBaseModel
import biz.mellavo.bnetwork.models.WithdrawModel

/**
 * Every field is nullable and defaults to null, so any field can be read on any state and is null
 * unless that subclass passes it up; for example, reading instruction on a successful state yields
 * null.
 */
sealed class StatementDetailsScreenState(
    val allRewardsList: AllRewardsModel? = null,
    val allWithdrawalsList: AllWithdrawModel? = null,
    val allStakingList: AllStakeModel? = null,
    val sortedRewardsList: List<RewardsByDateModel>? = null,
    val summaryStatsList: List<StatsSummaryBaseModel>? = null,
    val date: String? = null,
    val instruction: String? = null,
    val withdrawByIdModel: WithdrawModel? = null,
    val stakingByIdModel: StakeModel? = null,
    val withdrawId: String? = null,
    val stakingId: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val sort: String? = null,
    val page: String? = null,
    val perPage: String? = null
) {
    /**
     * As a singleton with no arguments, Idle leaves every base field null.
     */
    object Idle : StatementDetailsScreenState()

    /**
     * The parameter order here is startDate, sort, page, endDate, unlike the staking request's
     * startDate, endDate, sort, page, perPage; a positional call such as ("a", "b", "1", "c") sets
     * sort to "b" and endDate to "c".
     */
    class GetAllRewardsListInRequestSend(
        startDate: String,
        sort: String,
        page: String,
        endDate: String
    ) : StatementDetailsScreenState(
        startDate = startDate,
        endDate = endDate,
        sort = sort,
        page = page
    )

    /**
     * Only date is set, so the range, paging and sort fields stay null.
     */
    class GetSortedRewardsListInRequestSend(date: String) : StatementDetailsScreenState(
        date = date
    )

    /**
     * In-progress states are singleton objects, so each one is a single shared instance that
     * compares equal only to itself and carries no data.
     */
    object GetAllRewardsListInProgress : StatementDetailsScreenState()
    object GetSortedRewardsLisInProgress : StatementDetailsScreenState()

    object GetWithdrawByIdInProgress : StatementDetailsScreenState()
    object GetStakingByIdInProgress : StatementDetailsScreenState()

    /**
     * Every failed variant stores its message in the shared instruction field, leaving the model
     * fields null.
     */
    class GetAllRewardsListInFailed(instruction: String) : StatementDetailsScreenState(
        instruction = instruction
    )

    class GetSortedRewardsLisInFailed(instruction: String) : StatementDetailsScreenState(
        instruction = instruction
    )

    class GetWithdrawByIdInFailed(instruction: String) : StatementDetailsScreenState(
        instruction = instruction
    )

    class GetStakingByIdInFailed(instruction: String) : StatementDetailsScreenState(
        instruction = instruction
    )


    class GetAllRewardsListInSuccessful(allRewardsList: AllRewardsModel) : StatementDetailsScreenState(
        allRewardsList = allRewardsList
    )

    class GetSortedRewardsInSuccessful(sortedRewardsList: List<RewardsByDateModel>) : StatementDetailsScreenState(
        sortedRewardsList = sortedRewardsList
    )

    /**
     * Like the rewards list request, this one does not set perPage, so it stays null for
     * withdrawals.
     */
    class GetAllWithdrawsListInRequestSend(
        startDate: String,
        sort: String,
        page: String,
        endDate: String
    ) : StatementDetailsScreenState(
        startDate = startDate,
        endDate = endDate,
        sort = sort,
        page = page
    )

    /**
     * This is the only list request that sets perPage.
     */
    class GetMyStakingListInRequestSend(
        startDate: String,
        endDate: String,
        sort: String,
        page: String,
        perPage: String
    ) : StatementDetailsScreenState(
        startDate = startDate,
        endDate = endDate,
        sort = sort,
        page = page,
        perPage = perPage
    )

    /**
     * The by-id requests each set just one id field: withdrawId here, stakingId in the staking
     * variant.
     */
    class GetWithdrawByIdInRequestSend(withdrawId: String) : StatementDetailsScreenState(
        withdrawId = withdrawId
    )

    class GetStakingByIdInRequestSend(stakingId: String) : StatementDetailsScreenState(
        stakingId = stakingId
    )

    object GetAllWithdrawsListInProgress : StatementDetailsScreenState()
    object GetAllStakingListInProgress : StatementDetailsScreenState()

    class GetAllWithdrawsListInFailed(instruction: String) : StatementDetailsScreenState(
        instruction = instruction
    )

    class GetAllStakingListInFailed(instruction: String) : StatementDetailsScreenState(
        instruction = instruction
    )


    class GetAllWithdrawsListInSuccessful(allWithdrawalsList: AllWithdrawModel) : StatementDetailsScreenState(
        allWithdrawalsList = allWithdrawalsList
    )

    class GetAllStakingListInSuccessful(allStakingList: AllStakeModel) : StatementDetailsScreenState(
        allStakingList = allStakingList
    )

    class GetWithdrawByIdInSuccessful(withdrawByIdModel: WithdrawModel) : StatementDetailsScreenState(
        withdrawByIdModel = withdrawByIdModel
    )

    /**
     * The single staking record goes into stakingByIdModel, separate from allStakingList, which
     * holds the whole staking list.
     */
    class GetStakingByIdInSuccessful(stakingByIdModel: StakeModel) : StatementDetailsScreenState(
        stakingByIdModel = stakingByIdModel
    )

    object GetRewardsSummaryStatsListInProgress : StatementDetailsScreenState()
    /**
     * This request takes no parameters and sets no field; because it is a plain class, not an
     * object, two separate instances are not equal under default identity equality.
     */
    class GetRewardsSummaryStatsListInRequestSend : StatementDetailsScreenState()

    class GetRewardsSummaryStatsInFailed(instruction: String) : StatementDetailsScreenState(
        instruction = instruction
    )

    /**
     * Both summary success states fill the same summaryStatsList field, so only the subclass type
     * shows whether the list holds rewards or withdrawals statistics.
     */
    class GetRewardsSummaryStatsInSuccessful(summaryStatsList: List<StatsSummaryBaseModel>) : StatementDetailsScreenState(
        summaryStatsList = summaryStatsList
    )


    object GetWithdrawalsSummaryStatsListInProgress : StatementDetailsScreenState()
    class GetWithdrawalsSummaryStatsListInRequestSend : StatementDetailsScreenState()

    class GetWithdrawalsSummaryStatsInFailed(instruction: String) : StatementDetailsScreenState(
        instruction = instruction
    )

    /**
     * Same field as the rewards summary success state; check this subclass type to tell
     * withdrawals statistics apart.
     */
    class GetWithdrawalsSummaryStatsInSuccessful(summaryStatsList: List<StatsSummaryBaseModel>) : StatementDetailsScreenState(
        summaryStatsList = summaryStatsList
    )
}
