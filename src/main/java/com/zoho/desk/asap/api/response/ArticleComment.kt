/*
 * Gson model of one article comment; string fields default to empty, and the flag and commenter
 * have private setters, so outside this class they are filled only by Gson's reflective field
 * writes.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ArticleComment {
    @Expose
    @SerializedName("id")
    val id = ""

    @Expose
    @SerializedName("commentedTime")
    val commentedTime = ""

    @Expose
    @SerializedName("modifiedTime")
    val modifiedTime = ""

    @Expose
    @SerializedName("content")
    val content = ""

    @Expose
    @SerializedName("contentType")
    val contentType = ""

    @Expose
    @SerializedName("isPublic")
    var isPublic = false
        private set

    /**
     * Stays null when the JSON carries no commenter object.
     */
    @Expose
    @SerializedName("commenter")
    var commenter: ASAPUser? = null
        private set
}
