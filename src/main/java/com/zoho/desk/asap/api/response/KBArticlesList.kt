/*
 * Wraps a list of articles under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class KBArticlesList {
    var data = ArrayList<KBArticle>()
}
