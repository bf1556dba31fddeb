/*
 * Retrofit contract for the user's team: a dashboard, the list of levels, per-level details and
 * stats, and searching or filtering the users at one of the user's levels. levelNumber is a String
 * placed in the path, so callers convert the level index themselves.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.response.TeamDashboardResponseModel
import biz.mellavo.bnetwork.backend.beans.response.TeamLevelDetailListResponseModel
import biz.mellavo.bnetwork.backend.beans.response.TeamLevelDetailListStatsResponseModel
import biz.mellavo.bnetwork.backend.beans.response.TeamLevelsListResponseModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamEndPoints {
    @GET("api/team")
    suspend fun getTeamsDashboard(): HttpResult<TeamDashboardResponseModel>

    @GET("api/team/my-level/{levelNumber}")
    suspend fun getTeamLevelStatsDetails(
        @Path("levelNumber") levelNumber: String,
    ): HttpResult<TeamLevelDetailListStatsResponseModel>

    @GET("api/team/levels")
    suspend fun getTeamLevels(
    ): HttpResult<TeamLevelsListResponseModel>

    @GET("api/team/levels/{levelNumber}")
    suspend fun getTeamLevelDetails(
        @Path("levelNumber") levelNumber: String,
    ): HttpResult<TeamLevelDetailListResponseModel>

    /**
     * searchMyLevels and filterMyLevels hit the same path. Search sends searchText without a page,
     * filter sends page without searchText, and both return the same detail list model.
     */
    @GET("api/team/my-level/{levelNumber}/users")
    suspend fun searchMyLevels(
        @Path("levelNumber") levelNumber: String,
        @Query("searchText") searchText: String,
        @Query("type") type: String,
        @Query("sort") sort: String
    ): HttpResult<TeamLevelDetailListResponseModel>

    @GET("api/team/my-level/{levelNumber}/users")
    suspend fun filterMyLevels(
        @Path("levelNumber") levelNumber: String,
        @Query("type") type: String,
        @Query("sort") sort: String,
        @Query("page") page: String
    ): HttpResult<TeamLevelDetailListResponseModel>
}
