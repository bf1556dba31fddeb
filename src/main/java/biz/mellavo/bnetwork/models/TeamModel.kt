/*
 * Team summary whose four nullable fields default to null, allowing partial construction.
 */
package biz.mellavo.bnetwork.models

data class TeamModel(
    val title : String? = null,
    val description : String? = null,
    val type : String? = null,
    val total : Int? = null
)
