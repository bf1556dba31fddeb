/*
 * Immutable team-level record whose four fields are nullable and default to null.
 */
package biz.mellavo.bnetwork.models

data class TeamLevelModel (
    val total : Int? = null,
    val level : String? = null,
    val staking : Float? = null,
    val levelType : Int? = null
)
