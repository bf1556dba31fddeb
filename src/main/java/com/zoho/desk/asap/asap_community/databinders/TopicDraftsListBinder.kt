/*
 * Drives a list screen of the user's draft community topics: it pages drafts from the community
 * repository, lets the user select several and delete them after a confirmation dialog, or pick
 * one and hand it back to the caller. selectedDrafts is the shared selection state. draftAction
 * switches an item's patternKey between the plain and the selected holder, and bindTopNavigation
 * and bindListItem read that state to show either the total or the selection count, the delete
 * icon and each row's icon. Deleting starts with doPerform("onDeleteClick"), which opens an alert
 * screen; its answer comes back through onResultData under the same request key, and only then
 * does deleteDrafts run. fromIdx, currentListData and totalCount track paging and are adjusted as
 * drafts are removed.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType.listItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class TopicDraftsListBinder(var c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {
    private var communityRepository = CommunityAPIRepo.getInstance(c)

    override fun getLoadMoreOffset() = 25

    /**
     * Holds the same row objects that sit in currentListData, so remove calls on either list refer
     * to the same entries.
     */
    private var selectedDrafts: ArrayList<ZPlatformContentPatternData> = arrayListOf()

    /**
     * Set from the server count on each page and lowered locally on delete. It feeds the title
     * text, and reaching 0 after a delete switches the screen to the no-data state.
     */
    private var totalCount = 0

    private var isLoadMoreAvailable = false

    /**
     * Toggles one row. A row whose patternKey is null or "zpPickListHolder" is added and marked
     * selected, and a selected row is removed and unmarked. The top bar is then re-rendered so the
     * title count and the delete icon visibility follow the new selection size.
     */
    private fun draftAction(data: ZPlatformContentPatternData) {
        data.patternKey = if (data.patternKey == "zpSelectedPickListHolder") {
            selectedDrafts.remove(data)
            "zpPickListHolder"
        }else {
            selectedDrafts.add(data)
            "zpSelectedPickListHolder"
        }
        uiHandler?.renderSegmentUI(topNavigationBar)
        uiHandler?.updateData(data)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported right after the base setup, before any list data is fetched; the
        // list loads later through getZPlatformListData.
        onSuccess()
        screenTitle = deskCommonUtil.getString(
            context,
            R.string.DeskPortal_Community_Title_drafts
        )
        uiHandler?.renderSegmentUI(topNavigationBar)
        uiHandler?.renderSegmentUI(listItem)
        uiHandler?.renderSegmentUI(bottomNavigationBar)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onLongPressedListItem" -> {
                val listData = data as ZPlatformContentPatternData
                draftAction(listData)
            }
            "onDeleteClick" -> {
                // The request key is the action key itself, which is what onResultData matches to
                // pick up the dialog's answer.
                navHandler?.startNavigation(ZPlatformNavigationData().passOn().setRequestKey(actionKey).add().setNavigationKey("asapAlertDialogScreen").passData(getBundle(actionKey)).build())
            }
            "selectListItem" -> {
                // With nothing selected, a tap returns the topic as JSON under "topicData" and
                // closes the screen. Once a selection exists, a tap toggles that row the same way
                // a long press does.
                if(selectedDrafts.size == 0){
                    val topic = (data as? ZPlatformContentPatternData)?.data as CommunityTopic
                    val bundle = Bundle().apply {
                        putString("topicData", gson.toJson(topic))
                    }
                    navHandler?.setResultAndFinish(reqKey, bundle)
                }else{
                    draftAction(data as ZPlatformContentPatternData)
                }
            }
        }
    }

    /**
     * The first back press while drafts are selected only clears the selection and consumes the
     * event (true). Otherwise back is not consumed, and if a delete succeeded (needRefresh) the
     * caller receives "isNeedRefreshDraftsCount" under reqKey.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        selectedDrafts.takeIf { it.isNotEmpty() }?.let {
            it.forEach { selectedDraft ->
                uiHandler?.updateData(selectedDraft.apply {
                    patternKey = "zpPickListHolder"
                })
            }
            selectedDrafts.clear()
            uiHandler?.renderSegmentUI(topNavigationBar)
            return Pair(true, null)
        } ?: return Pair(false, if(needRefresh) Pair(reqKey, Bundle().apply {
            putBoolean("isNeedRefreshDraftsCount", true)
        }) else null)
    }

    private fun handleErrorToast(exception: ZDPortalException?, errorMsg: String) {
        // The caller's message is shown unless the error code is 101, in which case the no-network
        // text replaces it.
        var serverErrorMsg = errorMsg
        val errorCode: Int? = exception?.errorCode
        if (errorCode != null && errorCode == 101) {
            serverErrorMsg = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_toast)
        }
        uiHandler?.showToast(serverErrorMsg)
    }

    override fun getZPlatformListData(
        onListSuccess: (listData: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // A fresh (non-load-more) request with cached rows replays currentListData without a
        // network call, for example after returning to the screen.
        if (!isLoadMore && currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
        } else {
            noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_no_topics
            noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_no_topics)
            communityRepository.getMyDraftTopics(fromIdx, {listObj, isLoadMoreFlag ->
                isLoadMoreAvailable = isLoadMoreFlag
                val zListData = arrayListOf<ZPlatformContentPatternData>().apply {
                    listObj.data.forEach {
                        val patternData = ZPlatformContentPatternData(it.id!!, it)
                        add(patternData)
                    }
                }
                // fromIdx 1 means the first page, so the old cache is dropped before the new rows
                // are appended.
                if(fromIdx == 1) currentListData.clear()
                currentListData.addAll(zListData)
                totalCount = listObj.count
                // The next request starts after the rows received: fromIdx 1 plus 25 rows gives
                // 26.
                fromIdx +=  listObj.data.size
                onListSuccess(zListData)
                uiHandler?.enableLoadMore(isLoadMoreAvailable)
                // The title view exists only after bindTopNavigation has run, so the count is
                // pushed only when it is there.
                if (::screenTitleView.isInitialized) {
                    uiHandler?.updateSegmentItemUI(topNavigationBar, screenTitleView.apply {
                        setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_draft, R.string.DeskPortal_Community_Title_drafts, R.string.DeskPortal_Label_draft, totalCount.toString()))
                    })
                }
            },{
                // 101: no network; 106 and 104 end paging when data is already shown
                if (currentListData.isNotEmpty() && it.errorCode == 101) {
                    invokeOnFail(onFail, it, true)
                }else if (currentListData.isNotEmpty() && fromIdx != 1 && (it.errorCode == 106 || it.errorCode == 104)){
                    uiHandler?.enableLoadMore(false)
                } else {
                    invokeOnFail(onFail, it)
                }
            })
        }
    }

    /**
     * Both views are assigned in bindTopNavigation. refreshTopNavigation uses them without a
     * check, so it relies on the top bar having been bound with both keys.
     */
    private lateinit var screenTitleView: ZPlatformViewData

    private lateinit var deleteIconView: ZPlatformViewData

    override fun retryAction() {
        uiHandler?.refresh()
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        when (requestKey) {
            "onDeleteClick" -> {
                data?.getString("alertRes")?.let {
                    if (it == "zdp_alert_ok") {
                        deleteDrafts()
                    }
                }
            }
        }
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach {
            when(it.key){
                "zpDelete" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_delete), null, null)
                    // The delete icon is visible only while at least one draft is selected.
                    it.isHide = selectedDrafts.size == 0
                    deleteIconView = it
                }
                "zpscreentitle" -> {
                    // While selecting, the title is just the selection size, such as "2";
                    // otherwise it is the formatted draft total.
                    it.setData(
                        if(selectedDrafts.size == 0) deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_draft, R.string.DeskPortal_Community_Title_drafts, R.string.DeskPortal_Label_draft, totalCount.toString())
                        else selectedDrafts.size.toString())
                    screenTitleView = it
                }
            }
        }
        return items
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        val dataObject = data.data
        val topic = dataObject as? CommunityTopic
        items.forEach {
            when(it.key){
                "zpicon" -> {
                    // Unselected rows show the draft icon; selected rows get setData(null, null,
                    // true) instead.
                    if(data.patternKey == null || data.patternKey == "zpPickListHolder"){
                        it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_draft), null, null)
                    }else it.setData(null, null, true)
                }
                "zplistitem" -> {
                    it.setData(topic?.subject)
                }
            }
        }
        return items
    }

    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        super.onCheckedChange(recordId, fieldName, isChecked)
        // Only an uncheck is handled. draftAction toggles the matching cached row, so a selected
        // row leaves the selection.
        if(!isChecked){
            currentListData.firstOrNull {
                it.uniqueId == recordId
            }?.let {
                draftAction(it)
            }
        }
    }

    /**
     * All selected rows are removed from the UI and subtracted from totalCount up front, before
     * any server reply. Each delete enters the dispatcher group, and both its success and failure
     * callbacks leave it, so notify runs once every request has finished. A success takes the row
     * out of the selection and the cache, moves fromIdx back by one so later pages start at the
     * right offset, and marks needRefresh for onBackPressed.
     */
    private fun deleteDrafts() {
        selectedDrafts.takeIf { it.isNotEmpty() }?.let {
            val dispatcherGroup = ASAPDispatcherGroup()
            uiHandler?.removeData(it)
            totalCount -= selectedDrafts.size
            refreshTopNavigation()
            it.forEach { patter->
                dispatcherGroup.enter()
                communityRepository.deleteTopic(patter.uniqueId,null, true,{
                    needRefresh = true
                    selectedDrafts.remove(patter)
                    currentListData.remove(patter)
                    fromIdx -= 1
                    communityRepository.updateDrafts(patter.data as CommunityTopic, true, false)
                    dispatcherGroup.leave()
                }, { exception ->
                    handleErrorToast(exception, deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_topic_delete_failure))
                    dispatcherGroup.leave()
                })
            }
            // An empty selection means every delete succeeded. If any failed, say 1 of 3, a row
            // stays selected even though it was already removed from the UI, so paging is reset to
            // 1 and the list reloads from the server.
            dispatcherGroup.notify {
                if(selectedDrafts.isEmpty()){
                    uiHandler?.showToast(deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_topic_deleted))
                    if (totalCount == 0) {
                        uiHandler?.renderUIState(ZPUIStateType.noData, true)
                    }
                }else{
                    selectedDrafts.clear()
                    currentListData.clear()
                    fromIdx = 1
                    uiHandler?.refresh()
                }
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        // Adds the draft-specific message, title and positive-button text to the base bundle sent
        // to the alert screen.
        bundle.putString("alertMsg", deskCommonUtil.getString(context, R.string.DeskPortal_Label_delete_draft_alert_msg))
        bundle.putString("alertTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Label_delete_draft_alert_title))
        bundle.putString("alertPositiveButton", deskCommonUtil.getString(context, R.string.DeskPortal_Options_delete))
        return bundle
    }

    /**
     * Shows the total count in the title again and hides the delete icon, matching the state after
     * the selection is cleared.
     */
    private fun refreshTopNavigation(){
        uiHandler?.updateSegmentItemUI(topNavigationBar, listOf(
            screenTitleView.apply {
                setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_draft, R.string.DeskPortal_Community_Title_drafts, R.string.DeskPortal_Label_draft, totalCount.toString()))
            }, deleteIconView.apply {
                isHide = true
            }))
    }
}
