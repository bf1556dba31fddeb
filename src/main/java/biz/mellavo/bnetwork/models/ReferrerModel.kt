/*
 * Holds three optional text fields, each defaulting to null, so an empty instance is valid.
 */
package biz.mellavo.bnetwork.models

data class ReferrerModel(val name:String?=null, val referralCode:String?=null, val phoneNumber:String?=null)
