/*
 * Pairs two optional DashboardValue entries, blv and usd; either one may be null on its own.
 */
package biz.mellavo.bnetwork.models

data class PriceModel(
    val blv: DashboardValue? = null,
    val usd: DashboardValue? = null
)
