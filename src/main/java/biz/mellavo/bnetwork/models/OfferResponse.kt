/*
 * Holds one offer record pairing a given token and a taken token, each with its address, chain,
 * amount and image, plus status and timestamps.
 */
package biz.mellavo.bnetwork.models

/**
 * Every field may be null; single amounts are Float, totals are String.
 */
data class OfferResponse(
    val id: Int? = null,
    val address: String? = null,
    val swap_id: String? = null,
    val token_give: String? = null,
    val token_give_address: String? = null,
    val token_take: String? = null,
    val token_take_address: String? = null,
    val give_chain: String? = null,
    val take_chain: String? = null,
    val status: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val lock_period: String? = null,
    val completed_at: String? = null,
    val take_amount: Float? = null,
    val give_amount: Float? = null,
    val token_give_image: String? = null,
    val token_take_image: String? = null,
    val take_amount_total: String? = null,
    val give_amount_total: String? = null
)
