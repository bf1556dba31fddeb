/*
 * Pairs a createdAt string, kept as text and not parsed, with a nullable Float amount.
 */
package biz.mellavo.bnetwork.models

data class RewardModel(
    val createdAt: String? = null,
    val amount: Float? = null,
)
