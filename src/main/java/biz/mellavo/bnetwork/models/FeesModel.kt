/*
 * Groups nullable amount and balance CoinsModel values with an optional description.
 */
package biz.mellavo.bnetwork.models

data class FeesModel(
    val amount : CoinsModel? = null,
    val description : String? = null,
    val balance : CoinsModel? = null
)
