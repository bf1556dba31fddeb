/*
 * A withdrawal list and a string total, both nullable and null by default.
 */
package biz.mellavo.bnetwork.models

data class AllWithdrawModel(val withdrawals: List<WithdrawModel>? = null, val total: String? = null)
