/*
 * Holds a dashboard snapshot with a nested UserActivityModel; balance and hasStaking are var, so
 * they can be updated in place.
 */
package biz.mellavo.bnetwork.models

data class UserDashboardModel (

    var balance : Float? = null,
    val activitySound : String ?= null,
    val price : String? = null,
    var hasStaking : Boolean? = null,
    val activity : UserActivityModel? = null,
    val bficBalance: Float?= null,
    val bficPrice :String? = null

        )
