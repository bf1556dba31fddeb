/*
 * Retrofit contract for reading the user's withdrawals, staking and rewards. Each area has a list
 * call, a lookup by id or date, and filtered calls that take start and end dates, a sort and a
 * page as query strings. All parameters are non-null Strings, so callers format dates and numbers
 * themselves. Retrofit encodes path and query values, and it always sends every query key, even
 * when the value is empty.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.response.AllRewardsResponseModel
import biz.mellavo.bnetwork.backend.beans.response.AllStakesResponseModel
import biz.mellavo.bnetwork.backend.beans.response.AllWithdrawsResponseModel
import biz.mellavo.bnetwork.backend.beans.response.RewardsByDateResponseModel
import biz.mellavo.bnetwork.backend.beans.response.StakeResponseModel
import biz.mellavo.bnetwork.backend.beans.response.SummaryResponseModel
import biz.mellavo.bnetwork.backend.beans.response.WithdrawResponseModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StatementDetailsEndpoints {
    @GET("api/withdrawals")
    suspend fun getAllWithdrawals(): HttpResult<AllWithdrawsResponseModel>

    @GET("api/withdrawals/{withdrawId}")
    suspend fun getWithdrawById(
        @Path("withdrawId") withdrawId: String,
        ): HttpResult<WithdrawResponseModel>

    @GET("api/staking")
    suspend fun getAllStaking(): HttpResult<AllStakesResponseModel>

    @GET("api/staking/{stakingId}")
    suspend fun getStakingById(
        @Path("stakingId") stakingId: String,
        ): HttpResult<StakeResponseModel>

    @GET("api/rewards/summary")
    suspend fun getMyRewardSummary(): HttpResult<SummaryResponseModel>

    @GET("api/rewards")
    suspend fun getAllRewards(): HttpResult<AllRewardsResponseModel>

    /**
     * Unlike the other calls here, the reply is parsed as a bare list rather than a wrapper model.
     */
    @GET("api/rewards/{date}")
    suspend fun getRewardsByDate(
        @Path("date") date: String
    ): HttpResult<List<RewardsByDateResponseModel>>

    /**
     * Arguments are positional in the order startDate, sort, page, endDate; getMyStaking orders
     * its parameters differently, so check call sites when copying between them.
     */
    @GET("api/my-rewards")
    suspend fun filterRewards(
        @Query("startDate") startDate: String,
        @Query("sort") sort: String,
        @Query("page") page: String,
        @Query("endDate") endDate: String
    ): HttpResult<AllRewardsResponseModel>

    /**
     * Shares SummaryResponseModel with getMyRewardSummary, so one parser covers both summaries.
     */
    @GET("api/withdrawals/summary")
    suspend fun getMyWithdrawalsSummary(): HttpResult<SummaryResponseModel>

    /**
     * Like filterRewards, a start and an end date bound the result.
     */
    @GET("api/my-withdrawals")
    suspend fun filterWithdraws(
        @Query("startDate") startDate: String,
        @Query("sort") sort: String,
        @Query("page") page: String,
        @Query("endDate") endDate: String
    ): HttpResult<AllWithdrawsResponseModel>

    /**
     * This is the only filtered call that takes a perPage size, and here both dates come before
     * sort and page.
     */
    @GET("api/my-staking")
    suspend fun getMyStaking(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("sort") sort: String,
        @Query("page") page: String,
        @Query("perPage") perPage: String
    ): HttpResult<AllStakesResponseModel>
}
