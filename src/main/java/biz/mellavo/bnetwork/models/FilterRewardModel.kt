/*
 * Pairs a nullable page number with one nullable RewardModel record.
 */
package biz.mellavo.bnetwork.models

data class FilterRewardModel (
    val current_page: Int? = null,
    val data: RewardModel? = null
)
