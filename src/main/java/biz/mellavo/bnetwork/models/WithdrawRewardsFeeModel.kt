/*
 * Carries a single fee value as text, which is null when absent.
 */
package biz.mellavo.bnetwork.models

data class WithdrawRewardsFeeModel(
    val fee: String? = null
)
