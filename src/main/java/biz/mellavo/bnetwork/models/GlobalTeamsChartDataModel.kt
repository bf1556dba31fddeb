/*
 * Holds an integer total with optional axis data; both fields default to null.
 */
package biz.mellavo.bnetwork.models

data class GlobalTeamsChartDataModel(val total:Int?=null,val team: ChartAxisDataModel?=null)
