/*
 * Turns a community topic search response into TopicEntity objects and hands them, with two flags
 * and the original query, to onTopics; exceptions go to onError.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity

class CommunityAPIRepoSearchTopicsCallback(private val onTopics: (List<TopicEntity>, Boolean, Boolean, String) -> Unit,
                                           private val repo: CommunityAPIRepo,
                                           private val query: String,
                                           private val onError: (ZDPortalException) -> Unit):
    ZDPortalCallback.CommunityTopicsCallback {
    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        // Converts by serializing the response data to JSON with the repository's Gson and parsing
        // it back as a List<TopicEntity>; the anonymous TypeToken keeps the element type that
        // erasure would otherwise drop.
        val topics: List<TopicEntity> = repo.gsonObj.fromJson(
            repo.gsonObj.toJson(topicsList.data),
            object : TypeToken<List<TopicEntity>>() {}.type
        )
        // A full page of 25 results means more may be available
        onTopics(topics, topicsList.data.size == 25, false, query)
    }

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }
}
