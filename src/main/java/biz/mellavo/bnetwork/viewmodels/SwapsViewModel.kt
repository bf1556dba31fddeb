/*
 * Turns requests from the swap screens into calls on the swap repository and publishes each call's
 * progress through one LiveData of SwapScreenState. A screen passes one of the "RequestSend"
 * states to changeScreenState. The view model then picks the matching repository flow, collects it
 * in viewModelScope, and maps each DataState emission to the matching InProgress, InSuccessful or
 * InFailed state. Every request writes into the same MutableLiveData, so observers see only the
 * latest state, whichever request produced it. A state that is not one of the handled request
 * states starts no work and is never stored.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.beans.response.MakeOffersResponseModel
import biz.mellavo.bnetwork.backend.beans.response.SwapsOrderResponseModel
import biz.mellavo.bnetwork.backend.beans.response.toAllOffersResponse
import biz.mellavo.bnetwork.backend.beans.response.toSwapOrderResponse
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositorySwap
import biz.mellavo.bnetwork.common.handleErrors
import biz.mellavo.bnetwork.models.AllMyOffers
import biz.mellavo.bnetwork.models.AllTokenResponse
import biz.mellavo.bnetwork.models.MakeMyOfferResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt supplies both constructor arguments; the Application is used only to give handleErrors its
 * application context.
 */
@HiltViewModel
class SwapsViewModel @Inject constructor(
    val application: Application, private val swapRepository: RepositorySwap
) : ViewModel(), LifecycleObserver {

    /**
     * Starts as Idle and is written only from inside the flow collections below. They assign
     * .value, which needs the main thread; viewModelScope dispatches on the main dispatcher, and
     * onEach runs in the collector's context.
     */
    private val swapStateScreenState = MutableLiveData<SwapScreenState>(SwapScreenState.Idle)

    /**
     * Read-only view for observers, so changeScreenState is the only way a screen can drive the
     * state.
     */
    val swapScreenListState: LiveData<SwapScreenState>
        get() = swapStateScreenState

    /**
     * The incoming request state is never itself published; the first visible change is the
     * InProgress state that follows the flow's Loading emission. Requests are neither deduplicated
     * nor cancelled, so two quick calls start two collections that overwrite each other's states.
     */
    fun changeScreenState(newState: SwapScreenState) {


        if (newState is SwapScreenState.GetAllSwapTokensInRequestSend) {
            // The outer launch only starts the collection. launchIn opens its own child job in
            // viewModelScope, and both jobs end when the ViewModel is cleared.
            viewModelScope.launch {
                swapRepository.getAllSwapTokens().onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            swapStateScreenState.value = SwapScreenState.GetAllSwapTokensInProgress
                        }
                        is DataState.Success -> {
                            // A Success must carry a non-null AllTokenResponse, or the cast or !!
                            // throws inside the collection. Only its token field reaches the
                            // screen.
                            swapStateScreenState.value = SwapScreenState.GetAllSwapTokensInSuccessful((dataState.data!! as AllTokenResponse).token)
                        }
                        is DataState.Error -> {
                            // An Error without a message throws here instead of publishing a
                            // failed state; the same holds for every Failed branch below.
                            swapStateScreenState.value = SwapScreenState.GetAllSwapTokensInFailed(dataState.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }
        else if (newState is SwapScreenState.GetMyOffersInRequestSend) {
            viewModelScope.launch {
                swapRepository.getMyOffers().onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            swapStateScreenState.value = SwapScreenState.GetMyOffersInProgress
                        }
                        is DataState.Success -> {
                            // As with tokens, data must be an AllMyOffers, and only its offers are
                            // forwarded.
                            swapStateScreenState.value = SwapScreenState.GetMyOffersInSuccessful((dataState.data!! as AllMyOffers).offers)
                        }
                        is DataState.Error -> {
                            swapStateScreenState.value = SwapScreenState.GetMyOffersInFailed(dataState.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }
        else if (newState is SwapScreenState.GetMyOfferBySwapIdInRequestSend) {
            viewModelScope.launch {
                // A null swapId throws before the repository flow exists, inside the outer
                // coroutine, so no Loading or Failed state is ever published for that request.
                swapRepository.getMyOfferBySwapId(newState.swapId!!).onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            swapStateScreenState.value = SwapScreenState.GetMyOfferBySwapIdInProgress
                        }
                        is DataState.Success -> {
                            // Unlike the other branches, data is converted with
                            // toAllOffersResponse rather than cast, so that extension's receiver
                            // type decides what data must hold.
                            swapStateScreenState.value = SwapScreenState.GetMyOfferBySwapIdInSuccessful(dataState.data!!.toAllOffersResponse())
                        }
                        is DataState.Error -> {
                            swapStateScreenState.value = SwapScreenState.GetMyOfferBySwapIdInFailed(dataState.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }
        else if (newState is SwapScreenState.MakeMyOffersInRequestSend) {
            viewModelScope.launch {
                // makeOfferRequest must be set on the request state; null throws before any state
                // change.
                swapRepository.makeMyOffers(newState.makeOfferRequest!!).onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            swapStateScreenState.value = SwapScreenState.MakeMyOffersInProgress
                        }
                        is DataState.Success -> {
                            // The whole MakeMyOfferResponse is forwarded, not one of its fields.
                            swapStateScreenState.value = SwapScreenState.MakeMyOffersInSuccessful(
                                dataState.data!! as MakeMyOfferResponse
                            )
                        }
                        is DataState.Error -> {
                            swapStateScreenState.value = SwapScreenState.MakeMyOffersInFailed(dataState.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }
        else if (newState is SwapScreenState.WithdrawSwapInRequestSend) {
            viewModelScope.launch {
                // withdrawSwapRequest must be non-null. Withdraw and refund below share this
                // request field and the same success mapping, and differ only in the repository
                // call and the states they publish.
                swapRepository.withdrawSwap(newState.withdrawSwapRequest!!).onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            swapStateScreenState.value = SwapScreenState.WithdrawSwapInProgress
                        }
                        is DataState.Success -> {
                            // data is cast to a nullable model, so a null payload gives null from
                            // ?.success, and the !! then throws. For example, a Success with data
                            // = null never becomes WithdrawSwapInSuccessful. Only the success
                            // value is published.
                            swapStateScreenState.value = SwapScreenState.WithdrawSwapInSuccessful((dataState.data as MakeOffersResponseModel?)?.success!!)
                        }
                        is DataState.Error -> {
                            swapStateScreenState.value = SwapScreenState.WithdrawSwapInFailed(dataState.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }
        else if (newState is SwapScreenState.WithdrawSwapOrderInRequestSend) {
            viewModelScope.launch {
                // Withdrawing and depositing an order read the same swapOrderRequest field and map
                // the response the same way; only the repository method and the states differ.
                swapRepository.withdrawSwapOrder(newState.swapOrderRequest!!).onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            swapStateScreenState.value = SwapScreenState.WithdrawSwapOrderInProgress
                        }
                        is DataState.Success -> {
                            // A null payload, or a null result from toSwapOrderResponse, makes the
                            // !! throw instead of publishing success.
                            swapStateScreenState.value = SwapScreenState.WithdrawSwapOrderInSuccessful((dataState.data as SwapsOrderResponseModel?)?.toSwapOrderResponse()!!)
                        }
                        is DataState.Error -> {
                            swapStateScreenState.value = SwapScreenState.WithdrawSwapOrderInFailed(dataState.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        else if (newState is SwapScreenState.DepositSwapOrderInRequestSend) {
            viewModelScope.launch {
                // A null swapOrderRequest throws before the deposit flow is created.
                swapRepository.depositSwapOrder(newState.swapOrderRequest!!).onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            swapStateScreenState.value = SwapScreenState.DepositSwapOrderInProgress
                        }
                        is DataState.Success -> {
                            // Uses the same null rule as the withdraw-order branch: a missing
                            // payload throws rather than publishing.
                            swapStateScreenState.value = SwapScreenState.DepositSwapOrderInSuccessful((dataState.data as SwapsOrderResponseModel?)?.toSwapOrderResponse()!!)
                        }
                        is DataState.Error -> {
                            swapStateScreenState.value = SwapScreenState.DepositSwapOrderInFailed(dataState.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        else if (newState is SwapScreenState.RefundMyOffersInRequestSend) {
            viewModelScope.launch {
                // Refund calls refundSwap but reuses withdrawSwapRequest as its input.
                swapRepository.refundSwap(newState.withdrawSwapRequest!!).onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            swapStateScreenState.value = SwapScreenState.RefundMyOffersInProgress
                        }
                        is DataState.Success -> {
                            // As with withdraw, only the success value of a non-null
                            // MakeOffersResponseModel is published; a null payload or null success
                            // throws.
                            swapStateScreenState.value = SwapScreenState.RefundMyOffersInSuccessful((dataState.data as MakeOffersResponseModel?)?.success!!)
                        }
                        is DataState.Error -> {
                            swapStateScreenState.value = SwapScreenState.RefundMyOffersInFailed(dataState.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }
    }
}
