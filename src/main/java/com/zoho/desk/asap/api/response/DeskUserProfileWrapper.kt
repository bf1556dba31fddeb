/*
 * Holds a user profile beside a message; both start null.
 */
package com.zoho.desk.asap.api.response

class DeskUserProfileWrapper {
    var userDetails: DeskUserProfile? = null
    var message: String? = null
}
