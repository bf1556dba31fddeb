/*
 * Holds a single title and value pair of text, both optional.
 */
package biz.mellavo.bnetwork.models

data class StatsSummaryBaseModel(
    val title: String? = null,
    val value: String? = null
)
