/*
 * Shows a list of community topic tags and binds each row from the tag it carries. invokeSuccess
 * turns the mutable tags field into indexed list data. bindListItem fills in the tag text, the
 * placeholder of the editable cell and the clear icon. updateTags replaces the field and asks the
 * UI handler to refresh. A tag click becomes a navigation that carries the tag's text under the
 * key selectedTag.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

open class CommunityTagsBaseBinder(c: Context, var tags: ArrayList<CommunityTopicTag>?) : ZDPortalListBinder(c) {

    /**
     * Holds the view that was last bound under the editableCell key, so it stays null until such a
     * cell has been bound.
     */
    var tagEditField: ZPlatformViewData? = null

    fun invokeSuccess(
        onListSuccess: (list:ArrayList<ZPlatformContentPatternData>) -> Unit,
        extra: ZPlatformContentPatternData? = null
    ){
        // Each tag gets its list index as its key, so two tags get keys 0 and 1. The optional
        // extra item is appended after them and so comes last. A null tags field yields only the
        // extra item, or an empty list.
        val list = ArrayList<ZPlatformContentPatternData>()
        tags?.forEachIndexed { index, tag ->
            list.add(ZPlatformContentPatternData(index.toString(), tag))
        }
        if(extra!=null) list.add(extra)
        onListSuccess(list)
    }

    override fun getZPlatformListData(
        onListSuccess: (list:ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (uiState: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The search text and the load-more flag are ignored and onFail is never called, so the
        // whole current tags list is delivered in one go.
        invokeSuccess(onListSuccess)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // This is null when the row is the extra item or holds something other than a tag, and
        // then the tag and label views get null text.
        val tag = data.data as? CommunityTopicTag
        for (it in items) {
            when (it.key) {
                "editableCell" -> {
                    tagEditField = it
                    it.setData(
                        null,
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Community_AddTopic_tag_placeholder
                        ),
                        null
                    )
                }

                "zpTag" -> {
                    it.setData(tag?.tag)
                }

                "zpTagLabel" -> {
                    it.setData(tag?.tag)
                }

                "zpTagClearIcon" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_clear_chip),
                        null, null
                    )
                }
            }
        }
        return items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (uiState: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        onSuccess()
    }

    fun updateTags(tags: List<CommunityTopicTag>?){
        // A fresh list is copied from the argument, so later changes to the caller's list do not
        // reach this binder, and a null argument becomes an empty list rather than null.
        this.tags = arrayListOf<CommunityTopicTag>().apply {
            if (tags != null) {
                addAll(tags)
            }
        }
        uiHandler?.refresh()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey){
            "zpTagClicked" -> {
                navHandler?.let {
                    // The bundle value is null when the clicked item is not a content pattern
                    // carrying a tag, and nothing is navigated when navHandler is null.
                    val selectedTag = (data as? ZPlatformContentPatternData)?.data as? CommunityTopicTag
                    it.startNavigation(
                        ZPlatformNavigationData.Builder().add().passData(Bundle().apply {
                            putString("selectedTag", selectedTag?.tag)
                        })
                        .build()
                    )
                }
            }
        }
    }

}
