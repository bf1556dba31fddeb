/*
 * A comment with creator, attachments and replies. The replies are CommunityTopicComment objects
 * too, so a thread can nest.
 */
package com.zoho.desk.asap.api.response

class CommunityTopicComment {
    var id: String? = null
    var content: String? = null
    var status: String? = null
    var createdTime: String? = null
    var modifiedTime: String? = null
    var isBestSolution = false
    var creator: ASAPUser? = null
    var attachments = ArrayList<ASAPAttachment>()
    var replies = ArrayList<CommunityTopicComment>()
    var parentId: String? = null
}
