/*
 * Wraps a list of tickets under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class TicketsList {
    var data = ArrayList<Ticket>()
}
