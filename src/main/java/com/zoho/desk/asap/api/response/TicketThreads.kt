/*
 * Wraps a list of ticket threads under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class TicketThreads {
    var data = ArrayList<TicketThread>()
}
