/*
 * Extension functions that copy network response models into the app's model types. The list
 * mappers reuse the single-item mappers: toAllTokenResponse sends each token through
 * toTokenSwapModel, and toAllOffersResponse sends offers through toOfferModel and claims through
 * toClaimsModel. Every mapper passes fields by position, so argument order must follow the target
 * constructor.
 */
package biz.mellavo.bnetwork.backend.beans.response

import biz.mellavo.bnetwork.models.AllMyOffers
import biz.mellavo.bnetwork.models.AllTokenResponse
import biz.mellavo.bnetwork.models.ClaimsResponse
import biz.mellavo.bnetwork.models.MakeMyOfferResponse
import biz.mellavo.bnetwork.models.MakeOfferResponse
import biz.mellavo.bnetwork.models.OfferResponse
import biz.mellavo.bnetwork.models.SwapOrderResponse
import biz.mellavo.bnetwork.models.TokenResponse

fun MyOffersResponseModel.toOfferModel(): OfferResponse {
   // Arguments are positional, so they must stay in the OfferResponse constructor's parameter
   // order when fields are added or moved.
   return OfferResponse(id, address, swap_id, token_give, token_give_address, token_take, token_take_address, give_chain,take_chain, status, created_at, updated_at,
       lock_period, completed_at, take_amount, give_amount, token_give_image, token_take_image,take_amount_total,give_amount_total)
}

fun MyClaimsResponseModel.toClaimsModel(): ClaimsResponse {
    return ClaimsResponse(id, swap_id, claim_txn_hash, claim_amount, claimed_at)
}

fun SwapsOrderResponseModel.toSwapOrderResponse(): SwapOrderResponse {
   return SwapOrderResponse(success,message)
}

fun TokenResponseModel.toTokenSwapModel(): TokenResponse {
    // A null id or decimals throws NullPointerException here, while the other fields are passed on
    // as they are.
    return TokenResponse(id!!, address, decimals!!, symbol, rate, status, chain, created_at, updated_at, icon, balance, type)
}

fun MakeMyOfferResponseModel.toMakeMyOfferModel(): MakeMyOfferResponse {
    return MakeMyOfferResponse(success,message)
}

fun AllTokensResponseModel.toAllTokenResponse(): AllTokenResponse {
    // A null token list throws NullPointerException, and an empty list gives an AllTokenResponse
    // with an empty list.
    val tokenSwapList = token?.map { it.toTokenSwapModel() }!!

    return AllTokenResponse(tokenSwapList)
}

fun AllMyOffersResponseModel.toAllOffersResponse(): AllMyOffers {
    fun MakeOffersResponseModel.toMakeOfferModel(): MakeOfferResponse {
        return MakeOfferResponse(success)
    }

    // Null offers or claims throw NullPointerException, and both mapped lists keep their source
    // element order.
    val offerResponse = offers!!.map { it.toOfferModel() }
    val claimResponse = claims!!.map { it.toClaimsModel() }

    return AllMyOffers(offerResponse,claimResponse)
}
