/*
 * Models the team-level screen as a closed set of states: idle, offline and in-progress states
 * carry nothing, success states carry the team-level list, and failure states carry an instruction
 * message, all read through the shared nullable base fields.
 */
package biz.mellavo.bnetwork.screensate

import biz.mellavo.bnetwork.models.TeamLevelModel

sealed class TeamLevelScreenState(
    val userID: String? = null,
    val teamLevel: List<TeamLevelModel>? = null,
    val instruction: String? = null
){
    object Idle : TeamLevelScreenState()
    object NoInternet : TeamLevelScreenState()
    object GetDataInProgress: TeamLevelScreenState()
    class GetDataInFailed(instruction: String): TeamLevelScreenState(instruction = instruction)
    class GetDataInSuccessful(teamLevel: List<TeamLevelModel>): TeamLevelScreenState(teamLevel = teamLevel)
    object SearchInProgress: TeamLevelScreenState()
    class SearchListInFailed(instruction: String): TeamLevelScreenState(instruction = instruction)
    class SearchInSuccessful(teamLevel: List<TeamLevelModel>): TeamLevelScreenState(teamLevel = teamLevel)
    class OtherError(instruction: String): TeamLevelScreenState(instruction = instruction)

}
