/*
 * On a successful vote, calls onVoted and then updates the stored like count for topicId through
 * the repository's topic DAO; exceptions go to onError.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

class CommunityAPIRepoVoteTopicCallback(private val onVoted: () -> Unit,
                                        private val repo: CommunityAPIRepo,
                                        private val topicId: String,
                                        private val onError: (ZDPortalException) -> Unit
):
    ZDPortalCallback.CommunityVoteTopicCallback {
    override fun onTopicVoted() {
        onVoted()
        // This DAO update runs only after onVoted returns.
        repo.communityDatabase.deskTopicDAO().checkAndUpdateTopicLikeCount(topicId)
    }

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }
}
