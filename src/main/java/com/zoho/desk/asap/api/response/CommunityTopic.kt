/*
 * One community topic: text, state flags, counts kept as strings, creator and last commenter,
 * tags, attachments and ticket details.
 */
package com.zoho.desk.asap.api.response

class CommunityTopic {
    var id: String? = null
    var subject: String? = null
    var content: String? = null
    var status: String? = null
    var type: String? = null
    var categoryId: String? = null
    var createdTime: String? = null
    var latestCommentTime: String? = null
    var webUrl: String? = null
    var label: String? = null
    var bestCommentId: String? = null
    var followersCount: String? = null
    var commentCount: String? = null
    var likeCount: String? = null
    var viewCount: String? = null
    var isFollowing = false
    var isVoted = false
    var isDraft = false
    var isLocked = false
    var isSticky = false
    var notifyMe = false
    var creator: ASAPUser? = null
    var lastCommenter: ASAPUser? = null
    var tag = ArrayList<String>()
    var attachments = ArrayList<ASAPAttachment>()
    /**
     * Nullable, unlike tag and attachments, which start as empty lists.
     */
    var ticketMeta: CommunityTopicTicketMeta? = null
}
