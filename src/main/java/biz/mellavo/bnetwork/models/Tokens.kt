/*
 * Token holding whose fields, balance and price included, are all nullable strings.
 */
package biz.mellavo.bnetwork.models

data class Tokens(
    val balance: String? = null,
    val price: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val contract_address: String? = null,
    val chain: String? = null
)
