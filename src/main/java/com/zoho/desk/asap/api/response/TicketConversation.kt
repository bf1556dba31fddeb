/*
 * Conversation entries kept as untyped maps under data.
 */
package com.zoho.desk.asap.api.response

class TicketConversation {
    var data = ArrayList<HashMap<*, *>>()
}
