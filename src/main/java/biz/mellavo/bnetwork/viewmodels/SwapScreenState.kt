/*
 * Models each state of a token swap screen as a sealed hierarchy, so a `when` over it can cover
 * every case. Apart from `Idle`, each of eight operations has four states: in progress, request
 * sent, failed and successful. Each state's data travels through the shared nullable fields of the
 * base class, so a consumer matches the subclass first and then reads the one field that subclass
 * fills.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.backend.beans.request.OfferRequestModel
import biz.mellavo.bnetwork.backend.beans.request.WithdrawSwapRequestModel
import biz.mellavo.bnetwork.models.AllMyOffers
import biz.mellavo.bnetwork.models.MakeMyOfferResponse
import biz.mellavo.bnetwork.models.OfferResponse
import biz.mellavo.bnetwork.models.SwapOrderRequestModel
import biz.mellavo.bnetwork.models.SwapOrderResponse
import biz.mellavo.bnetwork.models.TokenResponse

/**
 * Every field defaults to null, and each subclass sets at most one of them by name. Reading a
 * field that the current subclass does not set gives null, not an error.
 */
sealed class SwapScreenState(
    val instruction: String? = null,
    val allSwapTokens: List<TokenResponse>? = null,
    val allOffers: List<OfferResponse>? = null,
    val makeOfferRequest: OfferRequestModel? = null,
    val success: Boolean? = null,
    val withdrawSwapRequest: WithdrawSwapRequestModel? = null,
    val swapId: String? = null,
    val allMyOffers: AllMyOffers? = null,
    val offerMade: OfferResponse? = null,
    val makeMyOfferResponse: MakeMyOfferResponse? = null,
    val swapOrderRequest: SwapOrderRequestModel? = null,
    val swapOrderResponse: SwapOrderResponse? = null
) {
    /**
     * Carries no data, so all base fields are null.
     */
    object Idle : SwapScreenState()

    /**
     * The in-progress states are singleton objects with no payload, so they are compared by
     * identity.
     */
    object GetAllSwapTokensInProgress : SwapScreenState()
    /**
     * Unlike the later request-sent states, this one holds no request object because fetching the
     * tokens needs no input.
     */
    object GetAllSwapTokensInRequestSend : SwapScreenState()
    /**
     * Each failed state stores its message in `instruction`, so one error handler can read that
     * field from any failed variant.
     */
    class GetAllSwapTokensInFailed(instruction: String) : SwapScreenState(instruction = instruction)
    class GetAllSwapTokensInSuccessful(allSwapTokens: List<TokenResponse>) : SwapScreenState(allSwapTokens = allSwapTokens)

    object GetMyOffersInProgress : SwapScreenState()
    object GetMyOffersInRequestSend : SwapScreenState()
    class GetMyOffersInFailed(instruction: String) : SwapScreenState(instruction = instruction)
    class GetMyOffersInSuccessful(allOffers: List<OfferResponse>) : SwapScreenState(allOffers = allOffers)

    object GetMyOfferBySwapIdInProgress : SwapScreenState()
    /**
     * Sets only `swapId`, which the successful state later pairs with an `AllMyOffers` result.
     */
    class GetMyOfferBySwapIdInRequestSend(swapId: String) : SwapScreenState(swapId = swapId)
    class GetMyOfferBySwapIdInFailed(instruction: String) : SwapScreenState(instruction = instruction)
    class GetMyOfferBySwapIdInSuccessful(allMyOffers: AllMyOffers) : SwapScreenState(allMyOffers = allMyOffers)

    object MakeMyOffersInProgress : SwapScreenState()
    class MakeMyOffersInRequestSend(makeOfferRequest: OfferRequestModel) : SwapScreenState(makeOfferRequest = makeOfferRequest)
    class MakeMyOffersInFailed(instruction: String) : SwapScreenState(instruction = instruction)
    class MakeMyOffersInSuccessful(makeMyOfferResponse: MakeMyOfferResponse) : SwapScreenState(makeMyOfferResponse = makeMyOfferResponse)

    object WithdrawSwapInProgress : SwapScreenState()
    class WithdrawSwapInRequestSend(withdrawSwapRequest: WithdrawSwapRequestModel) : SwapScreenState(withdrawSwapRequest = withdrawSwapRequest)
    class WithdrawSwapInFailed(instruction: String) : SwapScreenState(instruction = instruction)
    /**
     * `success` is a plain Boolean, so this successful state can still carry false.
     */
    class WithdrawSwapInSuccessful(success: Boolean) : SwapScreenState(success = success)

    object RefundMyOffersInProgress : SwapScreenState()
    /**
     * Uses the same `withdrawSwapRequest` field and model as the withdraw states, so only the
     * subclass type tells a refund from a withdrawal.
     */
    class RefundMyOffersInRequestSend(withdrawSwapRequest: WithdrawSwapRequestModel) : SwapScreenState(withdrawSwapRequest = withdrawSwapRequest)
    class RefundMyOffersInFailed(instruction: String) : SwapScreenState(instruction = instruction)
    class RefundMyOffersInSuccessful(success: Boolean) : SwapScreenState(success = success)

    object WithdrawSwapOrderInProgress : SwapScreenState()
    /**
     * Withdraw and deposit orders share the `swapOrderRequest` and `swapOrderResponse` fields, so
     * callers must tell them apart by subclass.
     */
    class WithdrawSwapOrderInRequestSend(swapOrderRequest: SwapOrderRequestModel) : SwapScreenState(swapOrderRequest = swapOrderRequest)
    class WithdrawSwapOrderInFailed(instruction: String) : SwapScreenState(instruction = instruction)
    class WithdrawSwapOrderInSuccessful(swapOrderResponse: SwapOrderResponse) : SwapScreenState(swapOrderResponse = swapOrderResponse)

    object DepositSwapOrderInProgress : SwapScreenState()
    class DepositSwapOrderInRequestSend(swapOrderRequest: SwapOrderRequestModel) : SwapScreenState(swapOrderRequest = swapOrderRequest)
    class DepositSwapOrderInFailed(instruction: String) : SwapScreenState(instruction = instruction)
    class DepositSwapOrderInSuccessful(swapOrderResponse: SwapOrderResponse) : SwapScreenState(swapOrderResponse = swapOrderResponse)

}
