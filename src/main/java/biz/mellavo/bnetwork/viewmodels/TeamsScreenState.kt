/*
 * Models each stage of the teams screen's loads (dashboard, level list, level details, level
 * search and level stats) as one sealed hierarchy. All data lives in the base constructor's
 * nullable properties, and each subclass fills only the ones it needs. Request states carry their
 * query parameters, failure states carry a message string in instruction, and success states carry
 * the loaded model.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.models.GlobalRewardsListModel
import biz.mellavo.bnetwork.models.TeamDashboardModel
import biz.mellavo.bnetwork.models.TeamLevelDetailListModel
import biz.mellavo.bnetwork.models.TeamLevelDetailListStatsModel
import biz.mellavo.bnetwork.models.TeamLevelModel

/**
 * Every property defaults to null, so reading a field a state does not set yields null rather than
 * an error. Because the class is sealed, a `when` over its subclasses can be exhaustive.
 */
sealed class TeamsScreenState(
    val levelNumber: String? = null,
    val sort: String? = null,
    val teamDashboard: TeamDashboardModel? = null,
    val teamLevelsList: List<TeamLevelModel>? = null,
    val teamLevelDetailsList: TeamLevelDetailListModel? = null,
    val instruction: String? = null,
    val type: String? = null,
    val page: String? = null,
    val startDate: String?=null,
    val endDate: String?=null,
    val from: String?=null,
    val globalRewardsList: GlobalRewardsListModel? = null,
    val searchText: String? = null,
    val teamLevelStatsDetailsList: TeamLevelDetailListStatsModel? = null
) {
    object Idle : TeamsScreenState()

    object GetTeamsDashboardInRequestSend : TeamsScreenState()
    object GetTeamLevelsListInRequestSend : TeamsScreenState()
    /**
     * Sets level, type, sort and page but leaves searchText null; the search variant below does
     * the reverse, setting searchText and leaving page null.
     */
    class GetTeamLevelDetailsListInRequestSend(levelNumber:String, type: String, sort: String, page: String) : TeamsScreenState(levelNumber = levelNumber,sort = sort, type = type, page = page)
    class GetSearchTeamLevelDetailsListInRequestSend(levelNumber:String,searchText:String, type: String, sort: String) : TeamsScreenState(levelNumber = levelNumber,sort = sort, type = type, searchText = searchText)
    object GetSearchTeamsLevelDetailsLisInProgress : TeamsScreenState()
    /**
     * Failure states store their only argument in instruction, and every other field stays null.
     */
    class GetSearchTeamsLevelDetailsLisInFailed(instruction:String) : TeamsScreenState(instruction = instruction)

    /**
     * Carries the same model type and field as the non-search success state, so the two can be
     * told apart only by subclass.
     */
    class GetSearchTeamLevelDetailsListInSuccessful(teamLevelDetailsList: TeamLevelDetailListModel) : TeamsScreenState(teamLevelDetailsList = teamLevelDetailsList)
    object GetTeamsDashboardInProgress : TeamsScreenState()
    object GetTeamsLevelsLisInProgress : TeamsScreenState()
    object GetTeamsLevelDetailsLisInProgress : TeamsScreenState()
    class GetTeamsDashboardInFailed(instruction:String) : TeamsScreenState(instruction = instruction)
    class GetTeamsLevelsLisInFailed(instruction:String) : TeamsScreenState(instruction = instruction)
    class GetTeamsLevelDetailsLisInFailed(instruction:String) : TeamsScreenState(instruction = instruction)
    class GetTeamsDashboardInSuccessful(teamDashboard: TeamDashboardModel) : TeamsScreenState(teamDashboard = teamDashboard)
    class GetTeamLevelsListInSuccessful(teamLevelsList: List<TeamLevelModel>) : TeamsScreenState(teamLevelsList = teamLevelsList)
    class GetTeamLevelDetailsListInSuccessful(teamLevelDetailsList: TeamLevelDetailListModel) : TeamsScreenState(teamLevelDetailsList = teamLevelDetailsList)
    //------------------Level Stats---------------
    object GetTeamsLevelStatsDetailsLisInProgress : TeamsScreenState()
    class GetTeamsLevelStatsDetailsLisInFailed(instruction:String) : TeamsScreenState(instruction = instruction)
    /**
     * Only levelNumber is set; the trailing comma in the parameter list is valid Kotlin.
     */
    class GetTeamLevelStatsDetailsListInRequestSend(levelNumber:String,) : TeamsScreenState(levelNumber = levelNumber)

    /**
     * Uses teamLevelStatsDetailsList rather than teamLevelDetailsList, so stats results never
     * overwrite detail results in a consumer reading by field.
     */
    class GetTeamLevelStatsDetailsListInSuccessful(teamLevelStatsDetailsList: TeamLevelDetailListStatsModel) : TeamsScreenState(teamLevelStatsDetailsList = teamLevelStatsDetailsList)
}
