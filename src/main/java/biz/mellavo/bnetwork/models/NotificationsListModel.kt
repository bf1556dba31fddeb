/*
 * Wraps a list of notifications that may be null and can be replaced.
 */
package biz.mellavo.bnetwork.models

data class NotificationsListModel(
    var notifications: List<NotificationsModel>? = null
)
