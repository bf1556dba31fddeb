/*
 * Pairs an optional integer total with axis data the constructor requires, since it has no
 * default.
 */
package biz.mellavo.bnetwork.models

data class MyTeamsChartDataModel(val total:Int?=null,val team: ChartAxisDataModel)
