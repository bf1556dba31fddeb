/*
 * Shared string constants: two bundle keys for layout and field names, plus selected-page and
 * template keys.
 */
package com.zoho.desk.asap.asap_tickets.utils

class ZDPTicketConstants {
    companion object {
        const val BUNDLE_KEY_LAYOUT_ID = "layoutId"
        const val BUNDLE_KEY_FIELD_NAME = "fieldApiName"
        const val SELECTED_PAGE = "selectedPage"
        const val TEMPLATE_FIELD = "template"
    }
}
