/*
 * Pairs the fcmToken and device strings, and neither field may be null.
 */
package biz.mellavo.bnetwork.models

data class FirebaseModel (
    val fcmToken: String,
    val device: String
)
