/*
 * Wraps team endpoint calls in cold Flows of DataState: each emits Loading, then one Success
 * carrying the response data (mapped into model types where a mapper is applied) or one Error. The
 * response's status flag picks Success or Error, and on Error the server's message is used, or
 * "Unknown Error" if there is none. An exception from the call or the mapping is caught, its stack
 * trace printed, and a fixed generic error emitted instead. No request runs until the flow is
 * collected, and collecting it again sends the request again.
 */
package biz.mellavo.bnetwork.backend.repositry

import biz.mellavo.bnetwork.backend.beans.response.TeamDashboardResponseModel
import biz.mellavo.bnetwork.backend.beans.response.toTeamLevelDetailListModelModel
import biz.mellavo.bnetwork.backend.beans.response.toTeamLevelDetailListStatsModelModel
import biz.mellavo.bnetwork.backend.beans.response.toTeamLevelModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.TeamEndPoints
import biz.mellavo.bnetwork.models.TeamLevelDetailListModel
import biz.mellavo.bnetwork.models.TeamLevelDetailListStatsModel
import biz.mellavo.bnetwork.models.TeamLevelModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import javax.inject.Inject

/**
 * The injected endpoint interface is the class's only state, so flows built by different calls
 * share nothing else.
 */
class RepositoryTeam @Inject constructor(private val teamEndPoints: TeamEndPoints) {

    /**
     * Takes searchText but no page argument, unlike getTeamLevelDetails; the four strings are
     * passed to searchMyLevels unchanged.
     */
    fun getSearchTeamLevelDetails(
        levelNumber: String,
        searchText: String,
        type: String,
        sort: String
    ): Flow<DataState<TeamLevelDetailListModel>> =
        flow {
            // Emitted before the request starts, so a collector always sees Loading before any
            // result.
            emit(DataState.Loading())
            try {
                val result = teamEndPoints.searchMyLevels(
                    levelNumber,
                    searchText,
                    type,
                    sort
                )
                if (result.status)
                    // If status is true but data is null, the safe call skips the mapper and a
                    // Success holding null is emitted.
                    emit(DataState.Success(result.data?.toTeamLevelDetailListModelModel()))
                else
                    emit(DataState.Error(result.message ?: "Unknown Error"))
            } catch (e: Exception) {
                // The exception's own message is dropped; collectors see only this fixed text.
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }

    fun getTeamDashboard(): Flow<DataState<TeamDashboardResponseModel>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = teamEndPoints.getTeamsDashboard()
                // The payload is passed on unmapped; with a null payload the !! throws, and the
                // catch below emits the generic error.
                if (result.status) emit(DataState.Success(result.data!!)) else emit(
                    DataState.Error(
                        result.message ?: "Unknown Error"
                    )
                )
            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Paged listing: page is sent as a string to filterMyLevels alongside level, type and sort.
     */
    fun getTeamLevelDetails(
        levelNumber: String,
        type: String,
        sort: String,
        page: String
    ): Flow<DataState<TeamLevelDetailListModel>> =
        flow {
            emit(DataState.Loading())
            try {
                val result = teamEndPoints.filterMyLevels(
                    levelNumber,
                    type,
                    sort,
                    page
                )
                if (result.status)
                    emit(DataState.Success(result.data?.toTeamLevelDetailListModelModel()))
                else
                    emit(DataState.Error(result.message ?: "Unknown Error"))
            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }

    fun getTeamLevelStatsDetails(levelNumber: String): Flow<DataState<TeamLevelDetailListStatsModel>> =
        flow {
            emit(DataState.Loading())
            try {
                val result =
                    teamEndPoints.getTeamLevelStatsDetails(levelNumber)
                // Success may again hold null when the stats payload is missing.
                if (result.status)
                    emit(DataState.Success(result.data?.toTeamLevelDetailListStatsModelModel()))
                else
                    emit(DataState.Error(result.message ?: "Unknown Error"))
            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }

    fun getTeamLevels(): Flow<DataState<List<TeamLevelModel>>> =
        flow {
            emit(DataState.Loading())
            try {
                val result = teamEndPoints.getTeamLevels()
                if (result.status)
                    // Levels are mapped one by one, keeping their order; a null payload throws
                    // here and falls into the catch.
                    emit(DataState.Success(result.data!!.levels.map { it.toTeamLevelModel() }))
                else
                    emit(DataState.Error(result.message ?: "Unknown Error"))
            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
}
