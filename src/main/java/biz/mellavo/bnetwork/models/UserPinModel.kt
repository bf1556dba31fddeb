/*
 * Wraps a single nullable User, which stays null when built with UserPinModel().
 */
package biz.mellavo.bnetwork.models

data class UserPinModel(val user:User? = null)
