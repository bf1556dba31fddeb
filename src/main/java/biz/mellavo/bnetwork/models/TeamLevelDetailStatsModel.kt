/*
 * Holds a title, type and Int total, each nullable and defaulting to null.
 */
package biz.mellavo.bnetwork.models

data class TeamLevelDetailStatsModel(
    val title: String? = null,
    val type: String? = null,
    val total: Int? = null
)
