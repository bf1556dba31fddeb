package com.zoho.desk.asap.asap_tickets.utils

/**
 * A value to fill into the submit-ticket form: the field's api name, its value (a String, or a
 * List for multi-select fields) and whether the user may still change it.
 */
class PreFillTicketField(val fieldApiName: String, val fieldValue: Any?, val isEditable: Boolean)
