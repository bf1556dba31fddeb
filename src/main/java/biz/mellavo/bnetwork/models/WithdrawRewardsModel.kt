/*
 * Pairs a token with an email; both are optional and null by default.
 */
package biz.mellavo.bnetwork.models

data class WithdrawRewardsModel(
    val token: String? = null,
    val email: String? = null
)
