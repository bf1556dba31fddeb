/*
 * Builds the portal's home menu: it decides which module entries to show, fills each row's title,
 * description and icon, and sends a tapped row to a screen or a chat. getZPlatformListData returns
 * the cached currentListData when it has entries. Otherwise invokeSucc rebuilds the list from
 * availability checks, once right away if the initial fetch is done and again after
 * checkAndSyncASAPConfig succeeds. The entry ids are shared by invokeSucc, getHomeMenuItem and
 * checkAndNavigate, so a new entry has to be added to all three.
 */
package com.zoho.desk.asap.databinders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.R
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.livechat.ZDPortalLiveChat
import com.zoho.desk.asap.utils.ZDPHomeMenuItem
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ASAPHomeBinder(c: Context): ZDPortalListBinder(c) {

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // getHomeMenuItem falls back to the gc item for any id it doesn't match, so an unknown id
        // is shown with the gc title, description and icon.
        val homeMenuItem = getHomeMenuItem(data.uniqueId)
        // Only these three keys are filled; any other view in items is returned unchanged.
        items.forEach {
            when(it.key) {
                "zpItemTitle" -> {
                    it.setData(deskCommonUtil.getString(context, homeMenuItem.titleRes))
                }
                "zpItemDescription" -> {
                    it.setData(deskCommonUtil.getString(context, homeMenuItem.descRes))
                }
                "zpItemIcon" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context, homeMenuItem.iconId))
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // The superclass handles the action first; a null data or uniqueId skips navigation.
        data?.uniqueId?.let { checkAndNavigate(it) }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // This is set before any early return, so the error description is in place whichever path
        // later reports a failure.
        serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_helpcenter_unavailable)
        // A non-empty cache is returned without a config sync; only invokeSucc rebuilds the list.
        if(currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
            return
        }
        // With the initial fetch done, the list is built from stored settings at once, but the
        // sync below still runs, so onListSuccess can be called a second time with a rebuilt list.
        if (prefUtil.isInitFetchDone()) {
            invokeSucc(onListSuccess, onFail)
        }
        ZohoDeskAPIImpl.getInstance(context).checkAndSyncASAPConfig(object : ZDPortalCallback.ASAPSyncCallback {
            override fun serverHitNeeded() {
            }

            // The list is built again after the sync, so it picks up any changes to module
            // availability.
            override fun onASAPSyncSuccess() {
                invokeSucc(onListSuccess, onFail)
            }

            override fun onException(exception: ZDPortalException) {
                // A sync failure goes to the shared failure check even if the list was already
                // shown from stored settings.
                checkDataAndInvokeOnFail(onFail, exception)
            }

        })
    }

    private fun invokeSucc(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // The list is cleared first, so the second build after a sync does not duplicate the
        // entries from the first build.
        currentListData.clear()
        if(zdpCommonUtil.isKBAvailable()) {
            currentListData.add(ZPlatformContentPatternData("Solutions"))
        }
        if(zdpCommonUtil.isCommunityAvailable()) {
            currentListData.add(ZPlatformContentPatternData("Community"))
        }
        if(zdpCommonUtil.isAddTicketAvailable()) {
            currentListData.add(ZPlatformContentPatternData("submitTicket"))
        }
        if(zdpCommonUtil.isMyTicketsAvailable()) {
            currentListData.add(ZPlatformContentPatternData("tickets"))
        }
        // A single gc entry stands for both the Zia guide and the Zia bot.
        if(prefUtil.isZiaGuideEnabled() || prefUtil.isZiaBotEnabled()) {
            currentListData.add(ZPlatformContentPatternData("gc"))
        }
        // Live chat is listed only if chat was initiated and business hours allow chat right now.
        if(prefUtil.isLiveChatInitiated() && zdpCommonUtil.isChatAllowedByBusinessHours(context)) {
            currentListData.add(ZPlatformContentPatternData("liveChat"))
        }
        uiHandler?.clearData()
        if(currentListData.isEmpty()) {
            // If no module is available, failure code 106 is reported, so the screen shows an
            // error state rather than an empty list.
            checkDataAndInvokeOnFail(onFail, ZDPortalException(106, "Server exception"))
        } else {
            onListSuccess(currentListData)
        }
    }

    private fun checkAndNavigate(id: String) {
        val bundle = Bundle()
        // The default screen is the KB category list; "Solutions" keeps it, and an unmatched id
        // also goes there but without a currentModuleId.
        var screen = "kbCategoryListScreen"
        when(id) {
            "Solutions" -> {
                bundle.putString("currentModuleId", ZDPCommonConstants.KB_ID)
            }
            "Community" -> {
                bundle.putString("currentModuleId", ZDPCommonConstants.COMMUNITY_ID)
                screen = "communityCategoryListParentScreen"
            }
            "tickets" -> {
                bundle.putString("currentModuleId", ZDPCommonConstants.TICKETS_ID)
                screen = "ticketDashboardScreen"
            }
            "gc" -> {
                (context as Activity?)?.let {
                    ZDPortalLiveChat.show(it)
                }
                return
            }
            "submitTicket" -> {
                bundle.putString("currentModuleId", ZDPCommonConstants.SUBMIT_TICKET_ID)
                screen = "ticketDepartmentScreen"
            }
            "liveChat" -> {
                (context as Activity?)?.let {
                    zdpCommonUtil.checkAndStartChat(it)
                }
                return
            }
        }
        // The navigation handler reads asapScreenKey to pick the target screen; currentModuleId,
        // if set, goes along with it.
        bundle.putString("asapScreenKey", screen)
        navHandler?.startNavigation(ZPlatformNavigationData.invoke().passData(bundle).add().build())
    }
    /**
     * Maps an entry id to its drawable, title and description resources; the else branch serves gc
     * and any unknown id.
     */
    private fun getHomeMenuItem(id: String): ZDPHomeMenuItem {
        return when(id) {
            "Community" -> ZDPHomeMenuItem(R.drawable.zdp_ic_home_menu_community, R.string.DeskPortal_Dashboard_community_title, R.string.DeskPortal_Dashboard_community_description)
            "tickets" -> ZDPHomeMenuItem(R.drawable.zdp_ic_home_menu_tickets, R.string.DeskPortal_Dashboard_myticket_title, R.string.DeskPortal_Dashboard_myticket_description)
            "liveChat" -> ZDPHomeMenuItem(R.drawable.zdp_ic_details_chat, R.string.DeskPortal_Dashboard_livechat_title, R.string.DeskPortal_Dashboard_livechat_homeDescription)
            "submitTicket" -> ZDPHomeMenuItem(R.drawable.zdp_ic_details_submit_ticket, R.string.DeskPortal_Dashboard_addticket_title, R.string.DeskPortal_Dashboard_addticket_description)
            "Solutions" -> ZDPHomeMenuItem(R.drawable.zdp_ic_home_menu_kb, R.string.DeskPortal_Dashboard_helpcenter_title, R.string.DeskPortal_Dashboard_helpcenter_description)
            else -> ZDPHomeMenuItem(R.drawable.zdp_ic_home_menu_gc, R.string.DeskPortal_Dashboard_gc_title, R.string.DeskPortal_Dashboard_gc_description)
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_Heading)
        // Three segments are requested in order: the top bar, the list items and the bottom bar.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun retryAction() {
        super.retryAction()
        // The list UI is refreshed after the superclass's retry handling.
        uiHandler?.refresh()
    }

}
