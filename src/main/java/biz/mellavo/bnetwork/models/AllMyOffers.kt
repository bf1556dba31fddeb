/*
 * Pairs a list of offers with a list of claims; neither list may be null.
 */
package biz.mellavo.bnetwork.models

data class AllMyOffers(val offers: List<OfferResponse>, val claims: List<ClaimsResponse>)
