/*
 * Pairs a float total with optional axis data; both default to null.
 */
package biz.mellavo.bnetwork.models

data class MyRewardsChartDataModel(val total:Float?=null,val rewards: ChartAxisDataModel?=null)
