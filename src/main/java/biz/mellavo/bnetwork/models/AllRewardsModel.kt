/*
 * A list of rewards with a total held as a string; both fields default to null.
 */
package biz.mellavo.bnetwork.models

data class AllRewardsModel(
    val rewards: List<RewardModel>? = null,
    val total: String? = null
)
