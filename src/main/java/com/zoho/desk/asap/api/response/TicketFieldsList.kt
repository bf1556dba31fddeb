/*
 * Wraps a list of ticket fields under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class TicketFieldsList {
    var data = ArrayList<TicketField>()
}
