/*
 * Holds two KBArticle lists, nextArticles and previousArticles, each left empty when its JSON key
 * is absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KBPrevNextArticlesList {

    @Expose
    @SerializedName("nextArticles")
    var nextArticles = ArrayList<KBArticle>()

    @Expose
    @SerializedName("previousArticles")
    var previousArticles = ArrayList<KBArticle>()
}
