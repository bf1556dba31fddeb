/*
 * Wraps the JSON "data" array of article comments, left empty when the key is absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ArticleCommentsList {
    @Expose
    @SerializedName("data")
    val data = ArrayList<ArticleComment>()
}
