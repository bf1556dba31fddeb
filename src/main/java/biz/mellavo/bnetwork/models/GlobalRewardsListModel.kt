/*
 * Pairs a nullable Float total with a NetworkRewardModel that must always be supplied.
 */
package biz.mellavo.bnetwork.models

data class GlobalRewardsListModel (
    val total: Float? = null,
    val rewards: NetworkRewardModel
)
