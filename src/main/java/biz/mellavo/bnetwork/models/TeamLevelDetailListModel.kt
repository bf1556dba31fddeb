/*
 * Wraps a nullable list of TeamLevelDetailModel users, defaulting to null.
 */
package biz.mellavo.bnetwork.models

data class TeamLevelDetailListModel(
    val users: List<TeamLevelDetailModel>? = null
)
