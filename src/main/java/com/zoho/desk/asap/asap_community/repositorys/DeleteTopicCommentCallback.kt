/*
 * Sends a comment-delete result to one of two lambdas: onDeleted with no arguments on success, or
 * onError with the exception.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

class DeleteTopicCommentCallback(private val onDeleted: (() -> Unit), private val onError: (ZDPortalException?) -> Unit) : ZDPortalCallback.CommentDeleteCallback {
    override fun onCommentDeleted() {
        onDeleted.invoke()
    }

    override fun onException(exception: ZDPortalException) {
        onError.invoke(exception)
    }
}
