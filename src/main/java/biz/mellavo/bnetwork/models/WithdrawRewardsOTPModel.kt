/*
 * Holds one nullable Float, availableReward, which stays null unless it is supplied.
 */
package biz.mellavo.bnetwork.models

data class WithdrawRewardsOTPModel(
    val availableReward: Float? = null
)
