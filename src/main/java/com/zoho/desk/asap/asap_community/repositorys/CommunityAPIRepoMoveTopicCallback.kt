/*
 * Forwards the move-topic callback to two lambdas: a successful move calls onMoved with no data,
 * and any exception, possibly null, goes unchanged to onFailure.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

class CommunityAPIRepoMoveTopicCallback(private val onMoved: () -> Unit,
                                        private val onFailure: (ZDPortalException?) -> Unit
):
    ZDPortalCallback.CommunityMoveTopicCallback {
    override fun onTopicMoved() {
        onMoved()
    }

    override fun onException(exception: ZDPortalException?) {
        onFailure(exception)
    }
}
