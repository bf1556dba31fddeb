/*
 * Preferences start as a new ASAPUserLabelPref, so they are non-null by default.
 */
package com.zoho.desk.asap.api.response

/** A community user's label: its text and how it is drawn. */
class ASAPUserLabel {
    var name: String? = null
    var preferences = ASAPUserLabelPref()
}
