/*
 * Copies a fetched category's lock flag, a respond permission and the stored refresh flag onto the
 * TopicDetailsBinder. It sets these before calling invokeSuccess, so that call sees the new
 * values.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class HeaderCategoryCallback(private val binder: TopicDetailsBinder, private val needRefresh: Boolean, private val topic: TopicEntity, private val onSuccess: (ZPlatformContentPatternData) -> Unit): (CommunityCategoryEntity) -> Unit {
    override fun invoke(it: CommunityCategoryEntity) {
        binder.isLocked = it.isLocked
        // A null permissions list allows responding; otherwise it must contain "RESPOND", so
        // ["READ"] gives false.
        binder.hasPermToRespond = it.permissions?.let { ((it.contains("RESPOND"))) } ?: true
        binder.needRefresh = needRefresh
        binder.invokeSuccess(topic, onSuccess)
    }

}
