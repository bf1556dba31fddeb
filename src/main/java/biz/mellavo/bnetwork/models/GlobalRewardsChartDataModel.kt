/*
 * Pairs a nullable Float total with nullable ChartAxisDataModel reward data.
 */
package biz.mellavo.bnetwork.models

data class GlobalRewardsChartDataModel (
    val total: Float? = null,
    val rewards: ChartAxisDataModel? = null
)
