/*
 * Holds a nullable success flag and message, both null unless set.
 */
package biz.mellavo.bnetwork.models

data class SwapOrderResponse (
    val success: Boolean?=null,
    val message:String?=null
)
