/*
 * Takes the result of a topic create or update request and passes it to the caller's lambdas,
 * after it may first mirror the change into the local community database. Depending on
 * categoryOnly, the change either bumps its category's topic count or is turned into a TopicEntity
 * and merged into the stored topic. skipStore skips both writes.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.entities.TopicEntity

class AddEditTopicCallback(
    val skipStore: Boolean,
    private val categoryOnly: Boolean,
    private val repo: CommunityAPIRepo,
    private val topicId: String,
    private val onSuccess: (CommunityTopic) -> Unit,
    private val onError: (ZDPortalException?) -> Unit
) :
    ZDPortalCallback.CommunityUpdateTopicCallback {
    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

    override fun onTopicUpdated(topicDetails: CommunityTopic) {
        // Topics still awaiting approval are not written to the local database
        if (topicDetails.status != "AWAITINGAPPROVAL") {
            if (!skipStore) {
                if (categoryOnly)
                    // With categoryOnly set, only the category's topic count is touched. Otherwise
                    // the topic is converted to a TopicEntity by a JSON round trip through gson.
                    repo.communityDatabase.deskCommunityCategoryDAO()
                        .checkAndUpdateTopicsCount(topicDetails.categoryId, true)
                else
                    repo.communityDatabase.deskTopicDAO()
                        .checkAndUpdateTopicContent(
                            topicId,
                            repo.gson.fromJson(
                                repo.gson.toJson(topicDetails),
                                TopicEntity::class.java
                            )
                        )
            }
        }
        // Runs in every success case, including when nothing was written, and only after any write
        // has finished.
        onSuccess(topicDetails)
    }
}
