/*
 * Holds a user's id, name, photo, label, follow state and type.
 */
package com.zoho.desk.asap.api.response

class ASAPUser {
    var id: String? = null
    var name: String? = null
    var photoURL: String? = null
    var label: ASAPUserLabel? = null
    var isFollowing = false
    var type: String? = null
}
