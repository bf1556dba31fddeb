/*
 * One knowledge-base article with author, tags, category and attachments. Unlike topic counts,
 * likes and dislikes are Long numbers, zero by default.
 */
package com.zoho.desk.asap.api.response

class KBArticle {
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var answer: String? = null
    var permalink: String? = null
    var webUrl: String? = null
    var locale: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var rootCategoryId: String? = null
    var createdTime: String? = null
    var modifiedTime: String? = null
    var likeCount = 0L
    var dislikeCount = 0L
    var likeOrDislike = 0
    var author: ASAPUser? = null
    var tags = ArrayList<String>()
    /**
     * A full KBCategory object beside the plain categoryId and categoryName strings.
     */
    var category: KBCategory? = null
    var attachments = ArrayList<ASAPAttachment>()
}
