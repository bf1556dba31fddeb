/*
 * Profile fields that ZohoDeskPrefUtil.setUserPref stores one by one while marking the user signed
 * in.
 */
package com.zoho.desk.asap.api.response

class DeskUserProfile {
    var id: String? = null
    var name: String? = null
    var emailId: String? = null
    var photoURL: String? = null
    var timeZone: String? = null
    var phone: String? = null
    var mobile: String? = null
}
