/*
 * Retrofit contract for token swaps: listing tokens and offers, making an offer, depositing to or
 * withdrawing from a swap order, and fulfilling or refunding a swap. Deposit and withdraw share
 * one request and reply model, as do fulfill and refund, so the path alone selects the action.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.request.OfferRequestModel
import biz.mellavo.bnetwork.backend.beans.request.WithdrawSwapRequestModel
import biz.mellavo.bnetwork.backend.beans.response.AllMyOffersResponseModel
import biz.mellavo.bnetwork.backend.beans.response.AllTokensResponseModel
import biz.mellavo.bnetwork.backend.beans.response.MakeMyOfferResponseModel
import biz.mellavo.bnetwork.backend.beans.response.MakeOffersResponseModel
import biz.mellavo.bnetwork.backend.beans.response.SwapsOrderResponseModel
import biz.mellavo.bnetwork.models.SwapOrderRequestModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SwapsEndPoints {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, unlike the relative api/ paths below; the next two calls do the
     * same.
     */
    @GET("/api/swap/tokens")
    suspend fun getAllTokens(): HttpResult<AllTokensResponseModel>

    @GET("/api/swap/offers")
    suspend fun getMyOffers(): HttpResult<AllMyOffersResponseModel>

    /**
     * A single-offer lookup, yet it is parsed into the same model as the full offer list.
     */
    @GET("/api/swap/offers/{swapId}")
    suspend fun getMyOfferBySwapId(
        @Path("swapId") swapId: String): HttpResult<AllMyOffersResponseModel>

    @POST("api/swap/make")
    suspend fun makeOffer(
        @Body offerRequestModel: OfferRequestModel
    ): HttpResult<MakeMyOfferResponseModel>

    @POST("api/swap/deposit")
    suspend fun swapDeposit(
        @Body depositSwapRequest: SwapOrderRequestModel
    ): HttpResult<SwapsOrderResponseModel>

    @POST("api/swap/withdraw")
    suspend fun swapWithdraw(
        @Body withdrawSwapRequest: SwapOrderRequestModel
    ): HttpResult<SwapsOrderResponseModel>

    /**
     * Despite the method name, this posts to the fulfill path.
     */
    @POST("api/swap/fulfill")
    suspend fun withdrawSwap(
        @Body withdrawSwapRequest: WithdrawSwapRequestModel
    ): HttpResult<MakeOffersResponseModel>

    @POST("api/swap/refund")
    suspend fun refundSwap(
        @Body withdrawSwapRequest: WithdrawSwapRequestModel
    ): HttpResult<MakeOffersResponseModel>
}
