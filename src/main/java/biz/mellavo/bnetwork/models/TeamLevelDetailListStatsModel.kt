/*
 * Wraps a nullable list of TeamLevelDetailStatsModel entries, defaulting to null.
 */
package biz.mellavo.bnetwork.models

data class TeamLevelDetailListStatsModel(
    val stats: List<TeamLevelDetailStatsModel>? = null
)
