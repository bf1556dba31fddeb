package com.zoho.desk.asap.asap_tickets.utils

import com.zoho.desk.asap.api.response.TicketField

class TicketProperty(
    var field: TicketField?,
    var value: String?,
    var sectionName: String?,
    var isSection: Boolean
) {
    /**
     * isHide and isSectionHide are separate, so hiding a section leaves each field's own flag
     * untouched.
     */
    var dependentValues: List<String>? = null
    // Property Flags
    var isHide = false // Hide Field
    var isMandatory = false // Mandatory or Not
    var isSectionHide = false // Hide Section
    /**
     * These are created empty rather than null, so they can be added to without a null check.
     */
    var dependentChildIds : ArrayList<String> = ArrayList() // Dependent Child Ids
    var idsList : ArrayList<String> = ArrayList()
}
