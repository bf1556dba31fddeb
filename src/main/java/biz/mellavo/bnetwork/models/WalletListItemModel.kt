/*
 * Holds three mutable String fields, with success kept as text; each is null by default.
 */
package biz.mellavo.bnetwork.models

data class WalletListItemModel(var txNumber: String? = null, var success: String? = null, var type: String? = null)
