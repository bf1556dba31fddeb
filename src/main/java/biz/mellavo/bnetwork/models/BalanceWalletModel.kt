/*
 * Wallet balance, value and address, each optional and null unless supplied.
 */
package biz.mellavo.bnetwork.models

data class BalanceWalletModel (
    val balance : Float? = null,
    val value: Float? = null,
    val address : String? = null
        )
