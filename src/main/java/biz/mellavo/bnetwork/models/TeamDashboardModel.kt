/*
 * Groups an optional TeamModel list with an optional ReferrerModel, both defaulting to null.
 */
package biz.mellavo.bnetwork.models

data class TeamDashboardModel(
    val team: List<TeamModel>? = null,
    val referrer: ReferrerModel? = null
)
