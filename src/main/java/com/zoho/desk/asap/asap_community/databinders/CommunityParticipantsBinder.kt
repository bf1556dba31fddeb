/*
 * Supplies the participants of one community topic to a user list, either as a short preview or as
 * a full paged list. In preview mode (isFullList false) each row only gets its avatar, and each
 * fetch asks for 5 users. In full mode the base binding is used and each fetch asks for 25.
 * fromIdx and currentListData are inherited paging state that triggerDataFetch and refresh use.
 * onListLoaded forwards to the caller's onParticipantsLoaded callback, and a "zpFollowersClicked"
 * action opens a new screen with topicId and a title.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * The primary constructor defaults isFullList to false, so omitting it gives the five-item
 * preview.
 */
class CommunityParticipantsBinder(var c: Context, var topicId: String, var isFullList: Boolean = false, var onParticipantsLoaded: () -> Unit = {}) :
    ZDPUsersListBaseBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    // Two-argument form always loads the full participant list
    constructor(c: Context, topicId: String) : this(c, topicId, true, {})

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        if (isFullList) return super.bindListItem(data, items)
        // Data that is not an ASAPUser is ignored and the items are returned unchanged.
        // Placeholder text derived from the name is passed alongside photoURL.
        data.data?.let {
            (it as? ASAPUser)?.apply {
                items.find { it.key == "zpUserImage"}?.setImageData(placeHolderText = deskCommonUtil.getPlaceHolderText(name), photoURL = photoURL)
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey){
            "zpFollowersClicked" -> {
                // Navigation is skipped when no navHandler is set.
                navHandler?.let { navHandler ->
                    navHandler.startNavigation(
                        ZPlatformNavigationData.Builder().add()
                            .passData(Bundle().apply {
                                putString("topicId", topicId)
                                putString("screenTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_participants))
                            })
                            .build())
                }
            }
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported immediately, without waiting for any data, and the list segment is
        // rendered afterwards.
        onSuccess()
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
    }
    override fun onListLoaded() {
        super.onListLoaded()
        // The caller's callback runs after the base class has handled the loaded list.
        onParticipantsLoaded()
    }
    fun refresh() {
        // Restarts paging at index 1, not 0, and drops the cached rows before asking the UI to
        // reload.
        fromIdx = 1
        currentListData.clear()
        uiHandler?.refresh()
    }
    override fun triggerDataFetch(onSuccess: (List<ASAPUser>, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit) {
        // Page size is 25 for the full list and 5 for the preview. For example, a preview fetch
        // with fromIdx 1 requests at most 5 participants starting from index 1.
        communityRepository.getTopicParticipants(
            topicId,
            fromIdx,
            if (isFullList) 25 else 5,
            onSuccess,
            onFailure
        )
    }
}
