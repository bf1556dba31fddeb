/*
 * Holds a locale value and its name; setDeskKey stores a list of them as JSON.
 */
package com.zoho.desk.asap.api.response

class ASAPLocale {
    var locale: String? = null
    var name: String? = null
}
