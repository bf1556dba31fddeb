/*
 * Wraps one optional WithdrawModel together with a total that is stored as a String.
 */
package biz.mellavo.bnetwork.models

data class WithdrawByIdModel(
    val withdrawals: WithdrawModel?=null,
    val total: String?=null
)
