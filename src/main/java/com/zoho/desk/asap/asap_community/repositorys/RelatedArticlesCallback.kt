/*
 * Passes a downloaded article list, or the exception on failure, straight to the matching lambda.
 * Null values go through unchanged, and an empty list is not checked.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList

class RelatedArticlesCallback(private val onError: ((ZDPortalException?) -> Unit), private val onSuccess: ((KBArticlesList?) -> Unit)) : ZDPortalCallback.ArticlesCallback {
    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList?) {
        onSuccess.invoke(kbArticlesList)
    }

    override fun onException(exception: ZDPortalException?) {
        onError.invoke(exception)
    }
}
