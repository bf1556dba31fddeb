/*
 * Holds a string array and a nullable-float array; the generated equals compares these arrays by
 * reference, not contents.
 */
package biz.mellavo.bnetwork.models

data class NetworkRewardModel(val x:Array<String>?=null,val y:Array<Float?>?=null)
