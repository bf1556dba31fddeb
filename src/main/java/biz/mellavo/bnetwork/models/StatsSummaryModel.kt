/*
 * Wraps a list of title and value entries; a null list differs from an empty one.
 */
package biz.mellavo.bnetwork.models

data class StatsSummaryModel(
    val summary: List<StatsSummaryBaseModel>? = null
)
