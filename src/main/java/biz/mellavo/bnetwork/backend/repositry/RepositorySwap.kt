/*
 * Wraps each swap call on the injected endpoints in a cold Flow of DataState values. Every
 * function emits Loading, awaits the endpoint call, then emits Success with the payload when the
 * response status is true, or Error with the server message otherwise. Any Exception thrown inside
 * the try becomes one fixed generic Error. Three functions map the payload through an extension
 * before emitting, and the rest pass the endpoint data through unchanged. Nothing runs until the
 * flow is collected, and each new collection sends the request again.
 */
package biz.mellavo.bnetwork.backend.repositry

import biz.mellavo.bnetwork.backend.beans.request.OfferRequestModel
import biz.mellavo.bnetwork.backend.beans.request.WithdrawSwapRequestModel
import biz.mellavo.bnetwork.backend.beans.response.AllMyOffersResponseModel
import biz.mellavo.bnetwork.backend.beans.response.AllTokensResponseModel
import biz.mellavo.bnetwork.backend.beans.response.MakeMyOfferResponseModel
import biz.mellavo.bnetwork.backend.beans.response.MakeOffersResponseModel
import biz.mellavo.bnetwork.backend.beans.response.SwapsOrderResponseModel
import biz.mellavo.bnetwork.backend.beans.response.toAllOffersResponse
import biz.mellavo.bnetwork.backend.beans.response.toAllTokenResponse
import biz.mellavo.bnetwork.backend.beans.response.toMakeMyOfferModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.SwapsEndPoints
import biz.mellavo.bnetwork.models.AllMyOffers
import biz.mellavo.bnetwork.models.AllTokenResponse
import biz.mellavo.bnetwork.models.MakeMyOfferResponse
import biz.mellavo.bnetwork.models.SwapOrderRequestModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The only state is the injected endpoints instance, so the functions share nothing and can be
 * called in any order.
 */
class RepositorySwap @Inject constructor(
   private val swapsEndPoints: SwapsEndPoints
) {

    fun getAllSwapTokens(): Flow<DataState<AllTokenResponse>> {
        return flow {
            // Loading goes out before the suspending call, so a collector can show progress while
            // the request is pending.
            emit(DataState.Loading())
            try{
                val result = swapsEndPoints.getAllTokens()
                if (result.status){
                    // The payload is cast to a nullable type and mapped with a safe call, so null
                    // data gives Success(null) rather than an Error. A non-null payload of another
                    // type throws ClassCastException, which the catch below turns into the generic
                    // Error.
                    emit(DataState.Success((result.data as AllTokensResponseModel?)?.toAllTokenResponse()))
                }else{
                    // A failed status with a null message falls back to "Unknown Error".
                    emit(DataState.Error(result.message?:"Unknown Error"))
                }
            }catch (e:Exception){
                // Collectors receive only this fixed text. The exception itself is printed to
                // standard error and not passed on.
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * The swapId string is forwarded as is, with no check for blank or malformed values.
     */
    fun getMyOfferBySwapId(swapId:String): Flow<DataState<AllMyOffersResponseModel>> {
        return flow {
            emit(DataState.Loading())
            try{
                val result = swapsEndPoints.getMyOfferBySwapId(swapId =swapId )
                if (result.status){
                    // Unlike getMyOffers, this passes the response model through unmapped, so
                    // collectors get AllMyOffersResponseModel rather than AllMyOffers.
                    emit(DataState.Success(result.data))
                }else{
                    emit(DataState.Error(result.message?:"Unknown Error"))
                }
            }catch (e:Exception){
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }

    fun getMyOffers(): Flow<DataState<AllMyOffers>> {
        return flow {
            emit(DataState.Loading())
            try{
                val result = swapsEndPoints.getMyOffers()
                if (result.status){
                    // This uses the same cast-then-map pattern as getAllSwapTokens, here
                    // converting to AllMyOffers.
                    emit(DataState.Success((result.data as AllMyOffersResponseModel?)?.toAllOffersResponse()))
                }else{
                    emit(DataState.Error(result.message?:"Unknown Error"))
                }
            }catch (e:java.lang.Exception){
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }

    fun makeMyOffers(offerRequestModel: OfferRequestModel): Flow<DataState<MakeMyOfferResponse>> {
        return flow {
            emit(DataState.Loading())
            try{
                // Each collection of the returned flow sends the offer again. For example,
                // collecting it twice submits two makeOffer requests.
                val result = swapsEndPoints.makeOffer(offerRequestModel=offerRequestModel)
                if (result.status){
                    emit(DataState.Success((result.data as MakeMyOfferResponseModel?)?.toMakeMyOfferModel()))
                }else{
                    emit(DataState.Error(result.message?:"Unknown Error"))
                }
            }catch (e:Exception){
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }
    /**
     * Unlike makeMyOffers, this one and the three that follow emit the endpoint's data object
     * directly, without a mapping step.
     */
    fun depositSwapOrder(depositSwap: SwapOrderRequestModel): Flow<DataState<SwapsOrderResponseModel>> {
        return flow {
            emit(DataState.Loading())
            try{
                val result = swapsEndPoints.swapDeposit(depositSwapRequest = depositSwap)
                if (result.status){
                    emit(DataState.Success(result.data))
                }else{
                    emit(DataState.Error(result.message?:"Unknown Error"))
                }
            }catch (e:Exception){
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }
    /**
     * This shares its request and response types with withdrawSwap and differs only in which
     * endpoint it calls.
     */
    fun refundSwap(withdrawSwap: WithdrawSwapRequestModel): Flow<DataState<MakeOffersResponseModel>> {
        return flow {
            emit(DataState.Loading())
            try{
                val result = swapsEndPoints.refundSwap(withdrawSwapRequest = withdrawSwap)
                if (result.status){
                    emit(DataState.Success(result.data))
                }else{
                    emit(DataState.Error(result.message?:"Unknown Error"))
                }
            }catch (e:Exception){
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }

    fun withdrawSwap(withdrawSwap: WithdrawSwapRequestModel): Flow<DataState<MakeOffersResponseModel>> {
        return flow {
            emit(DataState.Loading())
            try{
                val result = swapsEndPoints.withdrawSwap(withdrawSwapRequest = withdrawSwap)
                if (result.status){
                    emit(DataState.Success(result.data))
                }else{
                    emit(DataState.Error(result.message?:"Unknown Error"))
                }
            }catch (e:Exception){
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * This mirrors depositSwapOrder. It takes a SwapOrderRequestModel and calls swapWithdraw,
     * unlike withdrawSwap, which takes a WithdrawSwapRequestModel.
     */
    fun withdrawSwapOrder(withdrawSwap: SwapOrderRequestModel): Flow<DataState<SwapsOrderResponseModel>> {
        return flow {
            emit(DataState.Loading())
            try{
                val result = swapsEndPoints.swapWithdraw(withdrawSwapRequest = withdrawSwap)
                if (result.status){
                    emit(DataState.Success(result.data))
                }else{
                    emit(DataState.Error(result.message?:"Unknown Error"))
                }
            }catch (e:Exception){
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    }



}
