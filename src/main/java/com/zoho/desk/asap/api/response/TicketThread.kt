/*
 * One thread message: sender and recipients as strings, author and attachments. hasAttach and
 * isDescriptionThread are false when absent.
 */
package com.zoho.desk.asap.api.response

class TicketThread {
    var id: String? = null
    var content: String? = null
    var summary: String? = null
    var direction: String? = null
    var channel: String? = null
    var status: String? = null
    var createdTime: String? = null
    var modifiedTime: String? = null
    var contentType: String? = null
    var fromEmailAddress: String? = null
    var to: String? = null
    var cc: String? = null
    var hasAttach = false
    var author: ASAPUser? = null
    var attachments = ArrayList<ASAPAttachment>()
    var isDescriptionThread = false
}
