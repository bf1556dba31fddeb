/*
 * Shows the side menu of portal modules and switches between them, with
 * zdpCommonUtil.currentSelectedModule as the shared record of the active one. The list is rebuilt
 * from zdpCommonUtil.getMapForSideMenu() in map order, and the row whose key matches the current
 * module is tagged "selectedCell". A tap on the current module only goes back. A tap on any other
 * module navigates to that module's screen, usually replacing this one, then reconciles the stored
 * community ids and refreshes the list. Results under "reqKeySideMenu" and "reqCommunityCategId"
 * update the current module and the community category that getBundle later passes to the topic
 * editor.
 */
package com.zoho.desk.asap.common.databinders

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class ASAPSideMenuBinder(c: Context) : ZDPortalListBinder(c) {
    /**
     * Menu entries keyed by module id, with the row label as the value; it is reloaded on every
     * initialize.
     */
    private var allowedValues: LinkedHashMap<String, String>? = null
    /**
     * Community category and sub-category last reported through "reqCommunityCategId"; getBundle
     * sends them to the topic editor.
     */
    private var communityCategId: String? = null
    private var communitySubCategId: String? = null
    /**
     * Holds the community ids stashed while a module other than community is selected.
     */
    private var prevCommunityCategId: String? = null
    private var prevCommunitySubCategId: String? = null
    /**
     * Makes the "currentModuleId" argument apply only on the first initialize of this instance.
     */
    private var isFirstTime = true
    /**
     * Moves the ids to the prev fields when a module other than community is active, and moves
     * them back when community is active again. For example, with communityCategId "c1" and KB
     * selected, prev becomes "c1" and current becomes null; after community is selected again,
     * current is "c1" and prev is null.
     */
    private fun checkAndResetCommunityCategIds(){
        if(zdpCommonUtil.currentSelectedModule != ZDPCommonConstants.COMMUNITY_ID) {
            communityCategId?.let {
                prevCommunityCategId = communityCategId
                prevCommunitySubCategId = communitySubCategId
                communityCategId = null
                communitySubCategId = null
            }
        } else {
            if(communityCategId ==  null && prevCommunityCategId != null) {
                communityCategId = prevCommunityCategId
                communitySubCategId = prevCommunitySubCategId
                prevCommunityCategId = null
                prevCommunitySubCategId = null
            }
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach { item ->
            when (item.key) {
                "zpItemLabel" -> item.setData(data.data as? String)
                "zpTickIcon" -> item.setImageData(
                    null,
                    deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select)
                )
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if(actionKey == "onASAPMenuItemClick") {
            // Tapping the module that is already selected just closes the menu, without navigating
            // or refreshing.
            if(zdpCommonUtil.currentSelectedModule == data?.uniqueId) {
                navHandler?.onBackPressed()
                return
            }
            // Any exception thrown while navigating is caught and dropped, and then the reconcile
            // and refresh below are skipped.
            try {
                when (data?.uniqueId) {
                    ZDPCommonConstants.KB_ID -> {
                        zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.KB_ID
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke()
                                .add()
                                .finishCurrentScreen()
                                .setNavigationKey("kbCategoryListScreen")
                                .build()
                        )
                    }

                    ZDPCommonConstants.COMMUNITY_ID -> {
                        zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.COMMUNITY_ID
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke()
                                .add()
                                .finishCurrentScreen()
                                .setNavigationKey("communityCategoryListParentScreen")
                                .build()
                        )
                    }

                    ZDPCommonConstants.TICKETS_ID -> {
                        zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.TICKETS_ID
                        navHandler?.startNavigation(
                            ZPlatformNavigationData.invoke()
                                .add()
                                .finishCurrentScreen()
                                .setNavigationKey("ticketDashboardScreen")
                                .build()
                        )
                    }
                    // When getFormToLoad gives a department and layout pair, the menu opens the
                    // property editor directly with those ids. Otherwise it opens department
                    // selection. Only the department path records SUBMIT_TICKET_ID as the current
                    // module.
                    ZDPCommonConstants.SUBMIT_TICKET_ID -> {
                        deskCommonUtil.getFormToLoad()?.let {
                            navHandler?.startNavigation(
                                ZPlatformNavigationData.invoke()
                                    .add()
                                    .setRequestKey(actionKey)
                                    .finishCurrentScreen()
                                    .passData(getBundle(data!!.uniqueId))
                                    .setNavigationKey("ticketPropertyEditorScreen")
                                    .build()
                            )
                        } ?: kotlin.run {
                            zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.SUBMIT_TICKET_ID
                            navHandler?.startNavigation(
                                ZPlatformNavigationData.invoke()
                                    .add()
                                    .setRequestKey(actionKey)
                                    .finishCurrentScreen()
                                    .passData(getBundle(actionKey))
                                    .setNavigationKey("ticketDepartmentScreen")
                                    .build()
                            )
                        }
                    }
                    // The topic editor receives the community ids stored in this binder, and the
                    // current module stays unchanged.
                    ZDPCommonConstants.ADD_TOPIC_ID -> navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .add()
                            .passData(getBundle(data!!.uniqueId))
                            .finishCurrentScreen()
                            .setNavigationKey("communityTopicEditorScreen")
                            .build()
                    )
                    // Both chat entries start only when the context is an Activity, and they leave
                    // the current module and this screen as they are.
                    ZDPCommonConstants.LIVE_CHAT_ID -> (context as? Activity)?.let {
                        zdpCommonUtil.checkAndStartChat(it)
                    }
                    ZDPCommonConstants.GC_ID -> {
                        (context as Activity?)?.let {
                            deskCommonUtil.getGcInterface()?.startChat(it)
                        }
                    }
                }
                // The current module may have changed above, so the community ids are stashed or
                // restored to match, and the refresh moves the "selectedCell" tag.
                checkAndResetCommunityCategIds()
                uiHandler?.refresh()
            }catch (e: Exception) {}
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // This adds to the base bundle. ADD_TOPIC_ID adds whichever community ids are set.
        // SUBMIT_TICKET_ID adds the form pair, with first as "departmentId" and second as
        // "layoutId".
        return super.getBundle(actionKey).apply {
            if(actionKey == ZDPCommonConstants.ADD_TOPIC_ID) {
                communityCategId?.let {
                    putString("communityCategId", it)
                }
               communitySubCategId?.let {
                   putString("communitySubCategoryId", it)
               }
            } else if(actionKey == ZDPCommonConstants.SUBMIT_TICKET_ID) {
                deskCommonUtil.getFormToLoad()?.let {
                    putString("departmentId", it.first)
                    putString("layoutId", it.second)
                }
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The list is rebuilt from scratch on each load, and search and isLoadMore are ignored. If
        // allowedValues is null, an empty list is delivered.
        currentListData.clear()
        allowedValues?.entries?.forEach { entry ->
            currentListData.add(
                ZPlatformContentPatternData(
                    entry.key,
                    entry.value,
                    if(zdpCommonUtil.currentSelectedModule == entry.key) "selectedCell" else null
                )
            )
        }
        onListSuccess(currentListData)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // The map is fetched again here, so changes in the allowed modules show on the next
        // initialize.
        allowedValues = zdpCommonUtil.getMapForSideMenu()
        // Later initializations keep the module that was chosen since, instead of the module
        // passed in the arguments.
        if(isFirstTime) {
            arguments?.getString("currentModuleId")?.let {
                zdpCommonUtil.currentSelectedModule = it
            }
            isFirstTime = false
        }
        // These subscriptions let other screens report the active module and the community
        // category that onResultData handles.
        navHandler?.subscribeForResult("reqKeySideMenu")
        navHandler?.subscribeForResult("reqCommunityCategId")
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        when (requestKey) {
            "reqKeySideMenu" -> {
                // A missing "currentModuleId" leaves the module and list unchanged, but the
                // community ids are still reconciled against the current module.
                data?.getString("currentModuleId")?.let {
                    zdpCommonUtil.currentSelectedModule = it
                    uiHandler?.refresh()
                }
                checkAndResetCommunityCategIds()
            }
            "reqCommunityCategId" -> {
                // Both ids are taken from this result, and a missing key leaves the field null.
                // The sub-category therefore ends up as whatever the result carries.
                communityCategId = data?.getString("communityCategId")
                if(data?.getString("communityCategId") != null) {
                    communitySubCategId = null
                }
                communitySubCategId = data?.getString("communitySubCategoryId")
            }
            ZDPCommonConstants.ADD_TOPIC_ID -> {

            }
        }
    }
}
