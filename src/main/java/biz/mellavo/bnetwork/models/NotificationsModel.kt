/*
 * Describes one notification; only title is required, the rest default to null.
 */
package biz.mellavo.bnetwork.models

data class NotificationsModel (
    val title: String,
    var description: String? = null,
    var type: String? = null,
    var createdAt: String? = null
)
