/*
 * Wraps one optional success flag that defaults to null.
 */
package biz.mellavo.bnetwork.models

data class MakeOfferResponse(val success:Boolean?=null)
