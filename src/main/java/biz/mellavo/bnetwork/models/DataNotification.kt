/*
 * Holds a flat set of optional text values grouped by the prefixes a_, b_ and p_, plus screen,
 * image and status fields. Every field is a mutable nullable String that defaults to null.
 */
package biz.mellavo.bnetwork.models

/**
 * Amounts and remaining values are stored as strings, so callers must parse them before doing
 * arithmetic.
 */
data class DataNotification(
    var a_token_give: String? = null,
    var a_token_give_address: String? = null,
    var a_amount: String? = null,
    var a_give_chain: String? = null,
    var a_address: String? = null,
    var a_swap_id: String? = null,
    var a_remaining: String? = null,
    var b_token_give: String? = null,
    var b_token_give_address: String? = null,
    var b_amount: String? = null,
    var b_take_chain: String? = null,
    var b_address: String? = null,
    var b_swap_id: String? = null,
    var p_type: String? = null,
    var p_amount: String? = null,
    var p_swap_id: String? = null,
    var p_secret: String? = null,
    var p_hash_secret: String? = null,
    var screen: String? = null,
    var a_token_image: String? = null,
    var b_token_image: String? = null,
    var status: String? = null
)
