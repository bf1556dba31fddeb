/*
 * Holds wallet balance and price figures; every field is nullable, and payFee defaults to false
 * rather than null.
 */
package biz.mellavo.bnetwork.models

data class GetWalletBalanceModel (
    val balance: String? = null,
    val price: String? = null,
    val bficBalance: String? = null,
    val bficPrice: String? = null,
    val usdValue: Float? = null,
    val usdBalance: Float? = null,
    val payFee: Boolean? = false,
    val blvContract: String? = null
)
