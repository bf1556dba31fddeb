/*
 * Groups a float balance, price text, staking flag and nested activity, all nullable and null by
 * default.
 */
package biz.mellavo.bnetwork.models

data class HeartActivityModel(val balance:Float?=null,val price:String?=null,val hasStaking:Boolean?=null,
                              val activity: UserActivityModel?=null)
