/*
 * Carries a success flag and message text, both optional with null defaults.
 */
package biz.mellavo.bnetwork.models

data class MakeMyOfferResponse(val success:Boolean?=null,val message:String?=null)
