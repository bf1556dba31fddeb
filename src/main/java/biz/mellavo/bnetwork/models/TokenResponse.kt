/*
 * Token record whose fields are all nullable and default to null.
 */
package biz.mellavo.bnetwork.models

/**
 * Only balance is a var, so it can be assigned after creation; the other fields are read-only.
 */
data class TokenResponse(
    val id: Int? = null,
    val address: String? = null,
    val decimals: Int? = null,
    val symbol: String? = null,
    val rate: Float? = null,
    val status: Boolean? = null,
    val chain: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val icon: String? = null,
    var balance: Float? = null,
    val type: String? = null
)
