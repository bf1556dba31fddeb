/*
 * Balance snapshot: two optional float balances and an optional token list, all null unless
 * supplied.
 */
package biz.mellavo.bnetwork.models

data class AllBalanceModel(
    val balance: Float? = null,
    val bficBalance: Float? = null,
    val tokens: List<Tokens>? = null
)
