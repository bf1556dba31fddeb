/*
 * Holds nullable wallet balance and price figures plus an optional list of Tokens.
 */
package biz.mellavo.bnetwork.models

data class GetWalletBalanceTokensModel (
    val balance: String? = null,
    val price: String? = null,
    val bficBalance: String? = null,
    val bficPrice: String? = null,
    val usdValue: Float? = null,
     val tokens: List<Tokens>? = null
)
