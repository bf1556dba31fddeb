/*
 * Bundles user, login flag and settings; each may be null and defaults to null.
 */
package biz.mellavo.bnetwork.models

data class InitDataModel(val user: User?=null,val isLoggedIn:Boolean?=null, val settings:Settings?=null)
