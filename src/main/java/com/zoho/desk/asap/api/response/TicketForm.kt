/*
 * Wraps the form details, null until set.
 */
package com.zoho.desk.asap.api.response

class TicketForm {
    var form: TicketFormDetails? = null
}
