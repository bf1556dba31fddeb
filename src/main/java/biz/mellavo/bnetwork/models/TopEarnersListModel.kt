/*
 * One top-earner entry: name, Float amount and referral code, all nullable.
 */
package biz.mellavo.bnetwork.models

data class TopEarnersListModel(
    val name: String? = null,
    val amount: Float? = null,
    val referralCode: String? = null
)
