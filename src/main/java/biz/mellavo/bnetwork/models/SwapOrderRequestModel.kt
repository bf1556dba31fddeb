/*
 * Carries swap order inputs; every field defaults to null except decimals, which defaults to zero.
 */
package biz.mellavo.bnetwork.models

data class SwapOrderRequestModel (
    val private_key: String?=null,
    val token_address: String?=null,
    val symbol: String?=null,
    val decimals: Int=0,
    val chain: String?=null,
    val amount: Float?=null,
)
