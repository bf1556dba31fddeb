/*
 * Retrofit contract for statistics: network and per-user stat lists, top earner and staker
 * rankings, and four chart-data calls. The chart calls share one shape, a from value plus a
 * startDate/endDate range as query strings. They differ only in path and in the model the reply is
 * parsed into: personal rewards, personal team, global team or global rewards.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.response.GlobalRewardsChartDataResponseModel
import biz.mellavo.bnetwork.backend.beans.response.GlobalTeamsChartDataResponseModel
import biz.mellavo.bnetwork.backend.beans.response.MyRewardsChartDataResponseModel
import biz.mellavo.bnetwork.backend.beans.response.MyTeamsChartDataResponseModel
import biz.mellavo.bnetwork.backend.beans.response.StatsListResponseModel
import biz.mellavo.bnetwork.backend.beans.response.TopEarnersResponseModel
import biz.mellavo.bnetwork.backend.beans.response.TopStakersResponseModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.GET
import retrofit2.http.Query

interface StatsEndPoints {
    /**
     * Network-wide and per-user stats share StatsListResponseModel, so the same parsing serves
     * both.
     */
    @GET("api/stats/network")
    suspend fun getNetworkStats(): HttpResult<StatsListResponseModel>

    @GET("api/stats/user")
    suspend fun getMyStats(): HttpResult<StatsListResponseModel>

    /**
     * Both rankings come back as bare lists rather than a wrapper model.
     */
    @GET("api/top/earners")
    suspend fun getTopEarners(): HttpResult<List<TopEarnersResponseModel>>

    @GET("api/top/stakers")
    suspend fun getTopStakers(): HttpResult<List<TopStakersResponseModel>>

    /**
     * Callers must supply from and both dates; each is always sent as a query key, even when
     * empty.
     */
    @GET("api/statistics/rewards")
    suspend fun getMyRewardsChartData(
        @Query("from") from: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): HttpResult<MyRewardsChartDataResponseModel>

    @GET("api/statistics/team")
    suspend fun getTeamDetailsChartData(
        @Query("from") from: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): HttpResult<MyTeamsChartDataResponseModel>

    @GET("api/statistics/global/team")
    suspend fun getGlobalTeamDetailsChartData(
        @Query("from") from: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): HttpResult<GlobalTeamsChartDataResponseModel>

    @GET("api/statistics/global/rewards")
    suspend fun getGlobalRewardsChartData(
        @Query("from") from: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): HttpResult<GlobalRewardsChartDataResponseModel>
}
