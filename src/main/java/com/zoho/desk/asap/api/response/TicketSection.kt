/*
 * A named section with its fields; custom sections are flagged.
 */
package com.zoho.desk.asap.api.response

class TicketSection {
    var id: String? = null
    var name: String? = null
    var isCustomSection = false
    var fields = ArrayList<TicketField>()
}
