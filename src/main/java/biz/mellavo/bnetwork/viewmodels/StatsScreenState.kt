/*
 * Holds the stats screen's state as one sealed hierarchy with four kinds of variant for each data
 * set: global rewards, global teams, my rewards chart, my team chart, top stakers, top earners, my
 * stats and network stats. Each data set has a request, an in-progress, a failed and a successful
 * variant. Every variant passes arguments to one shared base constructor, and the fields it leaves
 * out stay null. Chart requests carry a date range and frame, failures carry an instruction, and
 * successes carry the loaded model or list. Callers match on the subtype and then read the shared
 * nullable properties.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.models.GlobalRewardsChartDataModel
import biz.mellavo.bnetwork.models.GlobalTeamsChartDataModel
import biz.mellavo.bnetwork.models.MyRewardsChartDataModel
import biz.mellavo.bnetwork.models.MyTeamsChartDataModel
import biz.mellavo.bnetwork.models.Stats
import biz.mellavo.bnetwork.models.TopEarnersListModel
import biz.mellavo.bnetwork.models.TopStakersListModel

/**
 * Declares every field that any variant can carry, each defaulting to null. A variant that passes
 * nothing, such as Idle, reads null for all twelve.
 */
sealed class StatsScreenState(
    val startDate: String? = null,
    val endDate: String? = null,
    val fixedFrame: String? = null,
    val myRewardsChartDataModel: MyRewardsChartDataModel? = null,
    val myTeamsChartDataModel: MyTeamsChartDataModel? = null,
    val globalRewardsChartDataModel: GlobalRewardsChartDataModel? = null,
    val globalTeamsChartDataModel: GlobalTeamsChartDataModel? = null,
    val myStatsList: List<Stats>? = null,
    val networkStatsList: List<Stats>? = null,
    val topStakersList: List<TopStakersListModel>? = null,
    val topEarnersList: List<TopEarnersListModel>? = null,
    val instruction: String? = null
) {
    /**
     * Carries no data: startDate, instruction and every model or list property are null.
     */
    object Idle : StatsScreenState()

    object GetGlobalRewardsInProgress : StatsScreenState()
    /**
     * Takes non-null strings and stores them in nullable base fields. On this variant startDate,
     * endDate and fixedFrame are therefore never null, though their declared type is String?.
     */
    class GetGlobalRewardsInRequestSend(
        startDate: String, endDate: String, fixedFrame: String
    ) : StatsScreenState(
        startDate = startDate, endDate = endDate, fixedFrame = fixedFrame
    )

    /**
     * Failure sets only instruction. All chart models and lists read null here, so a failed state
     * holds no previously loaded data.
     */
    class GetGlobalRewardsInFailed(instruction: String) : StatsScreenState(
        instruction = instruction,
    )

    /**
     * Success sets only the chart model. startDate, endDate and fixedFrame are null on this
     * variant, so the range that was requested cannot be read back from it.
     */
    class GetGlobalRewardsInSuccessful(globalRewardsChartDataModel: GlobalRewardsChartDataModel) :
        StatsScreenState(
            globalRewardsChartDataModel = globalRewardsChartDataModel
        )

    object GetGlobalTeamsInProgress : StatsScreenState()
    class GetGlobalTeamsInRequestSend(
        startDate: String, endDate: String, fixedFrame: String
    ) : StatsScreenState(
        startDate = startDate, endDate = endDate, fixedFrame = fixedFrame
    )

    class GetGlobalTeamsInFailed(instruction: String) : StatsScreenState(
        instruction = instruction
    )

    class GetGlobalTeamsInSuccessful(globalTeamsChartDataModel: GlobalTeamsChartDataModel) :
        StatsScreenState(
            globalTeamsChartDataModel = globalTeamsChartDataModel
        )

    class GetMyRewardsChartDataInRequestSend(
        startDate: String, endDate: String, fixedFrame: String
    ) : StatsScreenState(
        startDate = startDate, endDate = endDate, fixedFrame = fixedFrame
    )

    class GetMyTeamDetailsChartDataInRequestSend(
        startDate: String, endDate: String, fixedFrame: String
    ) : StatsScreenState(
        startDate = startDate, endDate = endDate, fixedFrame = fixedFrame
    )

    object GetMyRewardsChartDataInProgress : StatsScreenState()
    object GetMyTeamDetailsChartDataInProgress : StatsScreenState()

    class GetMyRewardsChartDataInFailed(instruction: String) : StatsScreenState(
        instruction = instruction
    )

    class GetMyTeamDetailsChartDataInFailed(instruction: String) : StatsScreenState(
        instruction = instruction
    )

    class GetMyRewardsChartDataInSuccessful(myRewardsChartDataModel: MyRewardsChartDataModel) :
        StatsScreenState(
            myRewardsChartDataModel = myRewardsChartDataModel
        )

    class GetMyTeamDetailsChartDataInSuccessful(myTeamsChartDataModel: MyTeamsChartDataModel) :
        StatsScreenState(
            myTeamsChartDataModel = myTeamsChartDataModel
        )


    /**
     * These requests are objects with no parameters. Unlike the chart requests, they leave
     * startDate, endDate and fixedFrame null.
     */
    object GetTopStakersInRequestSend : StatsScreenState()
    object GetTopEarnerInRequestSend : StatsScreenState()
    object GetTopStakersListInProgress : StatsScreenState()
    object GetTopEarnerLisTInProgress : StatsScreenState()

    class GetTopStakersListInFailed(instruction: String) : StatsScreenState(
        instruction = instruction
    )

    class GetTopEarnerLisInFailed(instruction: String) : StatsScreenState(
        instruction = instruction
    )

    /**
     * Stores the list exactly as passed. An empty list still yields a success state, and it is
     * distinct from the null topStakersList that every other variant reports.
     */
    class GetTopStakersListInSuccessful(topStakersList: List<TopStakersListModel>) :
        StatsScreenState(
            topStakersList = topStakersList
        )

    class GetTopEarnerLisInSuccessful(topEarnersList: List<TopEarnersListModel>) :
        StatsScreenState(
            topEarnersList = topEarnersList
        )

    object GetMyStatsInRequestSend : StatsScreenState()
    object GetNetworkStatsInRequestSend : StatsScreenState()

    object GetMyStatsInProgress : StatsScreenState()
    object GetNetworkStatsInProgress : StatsScreenState()

    class GetMyStatsInFailed(instruction: String) : StatsScreenState(
        instruction = instruction
    )

    class GetNetworkStatsInFailed(instruction: String) : StatsScreenState(
        instruction = instruction
    )

    /**
     * The stats lists follow the same rule: my and network stats each live in their own field, so
     * a success of one leaves the other null.
     */
    class GetMyStatsInSuccessful(myStatsList: List<Stats>) : StatsScreenState(
        myStatsList = myStatsList
    )

    class GetNetworkStatsInSuccessful(networkStatsList: List<Stats>) : StatsScreenState(
        networkStatsList = networkStatsList
    )
}
