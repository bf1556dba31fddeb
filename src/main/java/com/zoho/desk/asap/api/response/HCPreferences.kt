/*
 * Wraps HCPrefPreferences, which stays null until set.
 */
package com.zoho.desk.asap.api.response

class HCPreferences {
    var preferences: HCPrefPreferences? = null
}
