/*
 * Carries two read-only string values, blv and usdb, each null unless given.
 */
package biz.mellavo.bnetwork.models

data class CoinsModel(
    val blv: String? = null,
    val usdb: String? = null,
)
