/*
 * Holds activity state: elapsed is fixed once built, while progress and isActive can be changed in
 * place.
 */
package biz.mellavo.bnetwork.models

data class UserActivityModel (
    val elapsed : Float? = null,
    var progress : Float? = null,
    var isActive :Boolean ? = null
)
