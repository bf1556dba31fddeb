/*
 * Holds one stake record as read-only fields, each nullable and null by default, so a partial
 * record can still be built; dates stay as strings.
 */
package biz.mellavo.bnetwork.models

data class StakeModel(
    val id: String? = null,
    val amount: Float? = null,
    val fromAddress: String? = null,
    val toAddress: String? = null,
    val transactionHash: String? = null,
    val status: Int? = null,
    val endsAt: String? = null,
    val createdAt: String? = null
)
