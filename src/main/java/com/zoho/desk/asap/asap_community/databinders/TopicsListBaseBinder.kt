/*
 * Gives topic lists a shared click path. Every doPerform records the tapped row's TopicEntity in
 * selectedTopic. For the four topic-opening action keys, it logs a click event and starts
 * navigation to the topic detail screen. The data passed along comes from getBundle, which reads
 * selectedTopic. So getBundle only adds topic fields after a doPerform has set a topic.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

abstract class TopicsListBaseBinder(c: Context) : CommunityBaseBinder(c) {
    var selectedTopic: TopicEntity? = null

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        val data = data as? ZPlatformContentPatternData
        // This runs for every action key, and it becomes null when the row payload is not a
        // TopicEntity, which skips the event and the navigation below.
        selectedTopic = data?.data as? TopicEntity

        when (actionKey) {
            "zpStickyPostClicked",
            "zpListAction",
            "openArticleDetail",
            "openTopicDetail" -> {
                selectedTopic?.let { topicEntity ->
                    triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_LIST,
                        ZDeskEvents.Event.CLICK, ZDeskEvents.SourceOfTheEvent.TOPICS_LIST, ZDeskEvents.ActionName.COMMUNITY_TOPIC_LIST_CLICK,
                        topicEntity.id, topicEntity.subject)
                    // The action key is used as the request key, so results come back under the
                    // key of the action that opened the screen.
                    navHandler?.startNavigation(
                        ZPlatformNavigationData().setRequestKey(actionKey).add()
                            .setNavigationKey("communityTopicDetailScreen").passData(getBundle(actionKey))
                            .build()
                    )
                }
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "zpStickyPostClicked",
            "zpListAction",
            "openArticleDetail",
            "openTopicDetail" -> {
                selectedTopic?.let { topic ->
                    bundle.putBoolean(
                        "isHideSideMenu",
                        isHideSideMenu
                    )
                    bundle.putString("reqKey", actionKey)
                    bundle.putString("communityTopicId", topic.id)
                    bundle.putString("reqKey", actionKey)
                    bundle.putString("topicSubject", topic.subject)
                    // The whole selected topic is also sent as gson JSON, alongside its id and
                    // subject.
                    bundle.putString("topicData", gson.toJson(selectedTopic))
                }

            }
        }
        return bundle
    }
}
