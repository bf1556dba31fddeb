/*
 * Holds five nullable integer counters, each null unless a value is given.
 */
package biz.mellavo.bnetwork.models

data class StatsInit(
    val staking: Int? = null,
    val users: Int? = null,
    val totalRewards: Int? = null,
    val totalRewardsUsd: Int? = null,
    val usersInLastDay: Int? = null
)
