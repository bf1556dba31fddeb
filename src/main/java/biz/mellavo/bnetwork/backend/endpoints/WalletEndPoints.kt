/*
 * Declares the wallet backend calls as suspending Retrofit methods: balances, token list,
 * withdrawal, key validation, fee payment, and the reward-withdrawal fee, reward and OTP calls.
 * WalletModule provides one Retrofit-generated instance for injection. Request objects go out as
 * @Body through the injected Retrofit's converter, and each reply comes back wrapped in
 * HttpResult.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.request.PayFeesRequestModel
import biz.mellavo.bnetwork.backend.beans.request.VerifyKeyModel
import biz.mellavo.bnetwork.backend.beans.request.WithdrawRequestModel
import biz.mellavo.bnetwork.backend.beans.request.WithdrawRewardsOTPModel
import biz.mellavo.bnetwork.backend.beans.request.WithdrawRewardsRequestModel
import biz.mellavo.bnetwork.backend.beans.response.AllBalanceResponseModel
import biz.mellavo.bnetwork.backend.beans.response.GetBalanceModel
import biz.mellavo.bnetwork.backend.beans.response.GetBalanceTokensModel
import biz.mellavo.bnetwork.backend.beans.response.UserResponseModel
import biz.mellavo.bnetwork.backend.beans.response.WithdrawRewardsFeeResponseModel
import biz.mellavo.bnetwork.backend.beans.response.WithdrawRewardsOTPResponseModel
import biz.mellavo.bnetwork.backend.beans.response.WithdrawRewardsResponseModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WalletEndPoints {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL. The other paths here are relative and keep that segment.
     */
    @GET("/api/wallet/balance")
    suspend fun getUserBalance() : HttpResult<GetBalanceModel>

    @GET("api/wallet/list")
    suspend fun getBalance() : HttpResult<GetBalanceTokensModel>

    @POST("api/wallet/withdraw")
    suspend fun withdrawAmount(@Body withdrawRequestModel: WithdrawRequestModel) : HttpResult<AllBalanceResponseModel>

    @POST("api/wallet/validate")
    suspend fun validateMyKey(@Body verifyKeyModel: VerifyKeyModel) : HttpResult<Unit>

    @POST("api/wallet/verify")
    suspend fun verifyMyKey(@Body verifyKeyModel: VerifyKeyModel) : HttpResult<Unit>

    @POST("api/fees")
    suspend fun payFee(@Body payFeesModel: PayFeesRequestModel) : HttpResult<UserResponseModel>

    /**
     * Fee quote, reward withdrawal and reward OTP share the api/withdrawals prefix; the first two
     * take the same WithdrawRewardsRequestModel.
     */
    @POST("api/withdrawals/fee")
    suspend fun getWithdrawalsFee(@Body withdrawRewardsRequestModel: WithdrawRewardsRequestModel): HttpResult<WithdrawRewardsFeeResponseModel>

    @POST("api/withdrawals/reward")
    suspend fun withdrawRewards(@Body withdrawRewardsRequestModel: WithdrawRewardsRequestModel): HttpResult<WithdrawRewardsResponseModel>

    @POST("api/withdrawals/otp")
    suspend fun withdrawRewardsOTP(@Body withdrawRewardsOTPModel: WithdrawRewardsOTPModel): HttpResult<WithdrawRewardsOTPResponseModel>

}
