/*
 * Turns a downloaded page of community topics into TopicEntity objects for the caller, or reports
 * an error when the page has no topics.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity

class MostPopularTopicsCallback(
    private val onSuccess: ((List<TopicEntity>, Boolean, Boolean) -> Unit),
    private val repo: CommunityAPIRepo,
    private val pageSize: Int,
    private val onError: (ZDPortalException?) -> Unit
) :
    ZDPortalCallback.CommunityTopicsCallback {
    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        // Both a null list and an empty list become error code 104.
        if (topicsList.data == null || topicsList.data.isEmpty()) {
            onError(ZDPortalException(104, "No data"))
        } else {
            // Entities are built by a JSON round trip through gsonObj, so fields match by their
            // serialized names. The second argument is true for a full page, for example 10 topics
            // with pageSize 10. The third argument is always false here.
            onSuccess(
                repo.gsonObj.fromJson(
                    repo.gsonObj.toJson(topicsList.data),
                    object : TypeToken<ArrayList<TopicEntity>>() {}.type
                ), topicsList.data.size == pageSize, false
            )
        }
    }

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }
}
