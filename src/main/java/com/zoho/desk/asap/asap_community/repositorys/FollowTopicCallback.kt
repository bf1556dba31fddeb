/*
 * Relays a topic-follow result to lambdas and, on success, marks the topic as followed in the
 * local topic table.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

class FollowTopicCallback(private val onFollowed: (() -> Unit), private val repo: CommunityAPIRepo, private val topicId: String, private val onError: (ZDPortalException?) -> Unit) :
    ZDPortalCallback.CommunityFollowCallback {
    override fun onException(exception: ZDPortalException) {
        onError.invoke(exception)
    }

    override fun onFollowSuccess() {
        // The caller is told before the database write, so it reacts while the stored follow state
        // is still the old one.
        onFollowed.invoke()
        repo.communityDatabase.deskTopicDAO().checkAndUpdateTopicFollow(topicId)
    }
}
