/*
 * Holds one claim record's nullable fields: id, swap id, transaction hash, float amount and time
 * string.
 */
package biz.mellavo.bnetwork.models

data class ClaimsResponse(
    val id: Int?=null,
    val swap_id: String?=null,
    val claim_txn_hash: String?=null,
    val claim_amount: Float?=null,
    val claimed_at: String?=null,
)
