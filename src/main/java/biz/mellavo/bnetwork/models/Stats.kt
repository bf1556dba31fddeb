/*
 * Holds one statistic: total is kept as text, while type and progress are integers.
 */
package biz.mellavo.bnetwork.models

data class Stats(
    val title: String? = null,
    val total: String? = null,
    val type: Int? = null,
    val description: String? = null,
    val progress: Int? = null
)
