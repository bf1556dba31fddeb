/*
 * Pairs a nullable Float amount with a nullable title, with no date field unlike RewardModel.
 */
package biz.mellavo.bnetwork.models

data class RewardsByDateModel(
    val amount: Float? = null,
    val title: String? = null,
)
