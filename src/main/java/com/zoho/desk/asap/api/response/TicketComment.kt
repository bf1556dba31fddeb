/*
 * One ticket comment: content with its type, times and public flag, the commenter as both an id
 * and an ASAPUser, and attachments.
 */
package com.zoho.desk.asap.api.response

class TicketComment {
    var id: String? = null
    var content: String? = null
    var contentType: String? = null
    var commentedTime: String? = null
    var modifiedTime: String? = null
    var isPublic = false
    var commenterId: String? = null
    var commenter: ASAPUser? = null
    var attachments = ArrayList<ASAPAttachment>()
    var type: String? = null
}
