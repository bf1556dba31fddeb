/*
 * The ticket fields a CommunityTopic carries in ticketMeta: id, number and link.
 */
package com.zoho.desk.asap.api.response

class CommunityTopicTicketMeta {
    var ticketId: String? = null
    var ticketNumber: String? = null
    var webUrl: String? = null
}
