/*
 * Builds and drives the portal home screen as a list of module cards (help center, community,
 * submit ticket, add topic, live chat, bot) and, for signed-in users, a short recent-tickets
 * section below them. getZPlatformListData fills currentListData through invokeSucc, first from
 * the local state and again after the ASAP configuration sync, and only the synced pass fetches
 * tickets. checkAndFetchMyTickets inserts its rows into the same list and removes the previous
 * ones first, so refreshes triggered by onResultData do not duplicate them. doPerform turns list
 * actions into a key, and checkAndNavigate maps that key to a screen or a chat launch; the bind
 * methods fill each row's views according to its pattern.
 */
package com.zoho.desk.asap.databinders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.R
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPConstants
import com.zoho.desk.asap.livechat.ZDPortalLiveChat
import com.zoho.desk.asap.utils.ZDPHomeMenuItem
import com.zoho.desk.asap.utils.ZDPortalHomeUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class ASAPHomeWithHeaderBinder(c: Context) : ZDPortalListBinder(c) {

    private val homeUtil: ZDPortalHomeUtil = ZDPortalHomeUtil.getInstance()

    /**
     * The super call comes first so that the handlers, which are read here as navHandler and
     * uiHandler, are set. Subscribing to "ticketsWidgetRefresh" lets onResultData reload the
     * ticket section when another screen reports a change.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        screenTitle = deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Dashboard_Heading
            )
        navHandler?.subscribeForResult("ticketsWidgetRefresh")
        uiHandler?.renderSegmentUI(ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The error texts and images are set on every call, before any early return, so a failure
        // path always shows the help-center-unavailable state.
        noDataErrorDescRes = deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Errormsg_helpcenter_unavailable
            )
        serverErrorDescRes = deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Errormsg_helpcenter_unavailable
            )
        noDataErrorHeaderRes = R.string.DeskPortal_Label_locked_category_error_label
        serverErrorHeaderRes = R.string.DeskPortal_Label_locked_category_error_label
        noDataErrorImg = R.drawable.zdp_ic_locked_category_error
        noDataErrorImgDark = R.drawable.zdp_ic_locked_category_error_night

        // When the list is already built, it is handed back as is, with no new sync or ticket
        // fetch.
        if (currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
            return
        }
        // After a completed initial fetch, cards are shown right away from local state. The sync
        // below still runs and rebuilds them, so onListSuccess can be called twice on one request.
        if (prefUtil.isInitFetchDone()) {
            invokeSucc(onListSuccess, onFail)
        }
        ZohoDeskAPIImpl.getInstance(context).checkAndSyncASAPConfig(object :
            ZDPortalCallback.ASAPSyncCallback {

            override fun onASAPSyncSuccess() {
                // Passing true marks the data as synced. Only then does an empty card list count
                // as a failure and the ticket section get loaded.
                invokeSucc(onListSuccess, onFail, true)
            }

            override fun onException(exception: ZDPortalException) {
                checkDataAndInvokeOnFail(onFail, exception)
            }

            override fun serverHitNeeded() {
            }

        })
    }

    /**
     * Rebuilds the card list from scratch. Each card needs its module to be available, and its
     * home-config flag must not be false. Clearing currentListData and the UI first keeps repeated
     * calls from stacking cards. An empty result before the sync is still reported as success, so
     * the screen stays up until the synced pass decides. An empty result after the sync fails with
     * code 106.
     */
    private fun invokeSucc(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        initSynced: Boolean = false
    ) {
        currentListData.clear()
        val data = ArrayList<String>()
        val contentList = ArrayList<ZPlatformContentPatternData>()

        // A missing home configuration leaves every available module enabled
        if (zdpCommonUtil.isKBAvailable() && homeUtil.currentConfig?.isKBEnabled != false) {
            data.add("Solutions")
            contentList.add((ZPlatformContentPatternData("Solutions", "Solutions", "cardCell")))
        }

        if (zdpCommonUtil.isCommunityAvailable() && homeUtil.currentConfig?.isCommunityEnabled != false) {
            data.add("Community")
            contentList.add((ZPlatformContentPatternData("Community", "Community", "cardCell")))
        }

        if (zdpCommonUtil.isAddTicketAvailable() && homeUtil.currentConfig?.isSubmitTicketEnabled != false) {
            data.add("submitTicket")
            contentList.add((ZPlatformContentPatternData("submitTicket", "submitTicket", "cardCellWithBtn")))
        }

        // Add topic also requires a signed-in user, on top of the community module being
        // available.
        if (zdpCommonUtil.isCommunityAvailable() && prefUtil.isUserSignedIn() && homeUtil.currentConfig?.isAddTopicEnabled != false) {
            data.add("addTopic")
            contentList.add((ZPlatformContentPatternData("addTopic", "addTopic", "cardCellWithBtn")))
        }

        // Live chat appears only once chat has been initiated and the current time falls within
        // business hours.
        if(prefUtil.isLiveChatInitiated() && zdpCommonUtil.isChatAllowedByBusinessHours(context) && homeUtil.currentConfig?.isLiveChatEnabled != false) {
            data.add("liveChat")
            contentList.add((ZPlatformContentPatternData("liveChat", "liveChat", "cardCellWithBtn")))
        }

        if((prefUtil.isZiaGuideEnabled() || prefUtil.isZiaBotEnabled()) && homeUtil.currentConfig?.isChatBotEnabled != false) {
            data.add("gc")
            contentList.add((ZPlatformContentPatternData("gc", "gc", "cardCellWithBtn")))
        }

        currentListData.apply {
            addAll(contentList)
        }
        uiHandler?.clearData()

        if (currentListData.isEmpty() && initSynced) {
            checkDataAndInvokeOnFail(
                onFail,
                ZDPortalException(
                    106,
                    "Server exception"
                )
            )
        } else {
            onListSuccess(contentList)
        }

        // Unlike the card flags, the tickets section needs isMyTicketsEnabled to be exactly true
        // when a config exists. Only a missing config turns it on by default.
        if(initSynced && prefUtil.isUserSignedIn() && (homeUtil.currentConfig == null || homeUtil.currentConfig?.isMyTicketsEnabled == true)) {
            checkAndFetchMyTickets()
        }

    }

    /**
     * Asks for up to four recent tickets but shows at most three. A fourth result only signals
     * that more exist, which turns on "view all". The rows from any earlier fetch are removed from
     * both the list and the UI before the request goes out.
     */
    private fun checkAndFetchMyTickets(){

        currentListData.removeAll(ticketsContentDataList.toSet())
        uiHandler?.removeData(ticketsContentDataList)

        val headers = HashMap<String, String>()
        // Paging parameters for the tickets API: start from the first record and return up to
        // four.
        headers["from"] = "1"
        headers["limit"] = "4"
        headers["include"] = "assignee"

        // The department filter is sent only when a department id is stored, so otherwise tickets
        // from every department the API returns are listed.
        if(!TextUtils.isEmpty(prefUtil!!.getDepartmentId()))
            headers["departmentId"] = prefUtil!!.getDepartmentId()!!

        ZDPortalTicketsAPI.getTicketsList(object : ZDPortalCallback.TicketsCallback{

            override fun onTicketsListDownloaded(ticketsList: TicketsList?) {
                var ticketsData : List<Ticket>? = null
                if(ticketsList != null && ticketsList.data != null && ticketsList.data!!.size > 0){
                    ticketsData = ticketsList.data
                }
                // Tickets are converted to TicketEntity by a JSON round trip through gson; with no
                // data this serializes null, read back as an empty list, and the failed fetch leaves
                // the list untouched since onException does nothing.
                val ticketsJson = gson.toJson(ticketsData)
                val tickets : List<TicketEntity> = gson.fromJson<List<TicketEntity>?>(ticketsJson, object :
                    TypeToken<List<TicketEntity?>?>() {}.type
                ) ?: emptyList()
                ticketsContentDataList.clear()
                // The header's pair carries the action key "tickets" and a view-all flag. For
                // example, four tickets returned gives true, and two returned gives false.
                ticketsContentDataList.add(ZPlatformContentPatternData("tickets", Pair("tickets", tickets.size == 4), "zpSectionHeaderPattern"))
                ticketsContentDataList.addAll(getAsDataList(tickets))

                // The new rows are appended after the cards, which matches where
                // uiHandler.insertData places them.
                currentListData.addAll(ticketsContentDataList)
                uiHandler?.insertData(ticketsContentDataList)
            }

            override fun onException(exception: ZDPortalException?) {

            }

        }, headers)
    }

    /**
     * Holds the ticket header and ticket rows that are currently on screen, so a later fetch can
     * remove exactly those entries.
     */
    private val ticketsContentDataList : ArrayList<ZPlatformContentPatternData> = ArrayList()

    /**
     * Reduces each action to a navigation key. Card actions carry the key as a plain String, and
     * header and menu actions carry a Pair. For the tickets header, "onTicketsViewAllClick" reads
     * the pair's first value "tickets", which opens the ticket dashboard.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        var key : String? = null
        val contentPatternData = data as? ZPlatformContentPatternData
        val anyData = contentPatternData?.data
        when(actionKey) {
            "cardBtnClick",
            "cardCellClick",
            "onHomeMenuClick" -> {
                key = anyData as? String
            }
            "onTicketsViewAllClick",
            "onFirstHomeMenuClick"-> (anyData as? Pair<*, *>)?.let { key = it.first as String? }
            "openTicketDetail" -> {
                // The tapped ticket is kept in a field because checkAndNavigate receives only the
                // key and reads the ticket id, number and channel from here.
                selectedTicket = anyData as? TicketEntity
                key = "ticketDetails"
            }
            "onSecondHomeMenuClick" -> (anyData as? Pair<*, *>)?.let { key = it.second as String? }
            // Other actions do not navigate
            else -> ZDPConstants.KB
        }

        key?.let { checkAndNavigate(it) }
    }

    /**
     * Set only by "openTicketDetail" and read only by the "ticketDetails" branch of
     * checkAndNavigate.
     */
    private var selectedTicket : TicketEntity? = null

    /**
     * After the base retry, the UI handler is asked to refresh, which reloads the list through
     * getZPlatformListData.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    /**
     * Both keys lead to a ticket reload: "ticketsWidgetRefresh" is subscribed in initialize, and
     * "ticketDetails" is the request key set when the detail screen is opened. A missing bundle or
     * a needRefresh other than true leaves the list untouched.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        if((requestKey == "ticketsWidgetRefresh" || requestKey == "ticketDetails") && data != null) {
            if(data.getBoolean("needRefresh", false)){
                checkAndFetchMyTickets()
            }
        }

    }

    /**
     * Converts at most three tickets into rows keyed by ticket id. The third row, index 2, uses
     * the shadow pattern that closes the section. With only two tickets, neither row gets the
     * shadow.
     */
    private fun getAsDataList(ticketsList: List<TicketEntity>): ArrayList<ZPlatformContentPatternData> {
        val contentPatternData = ArrayList<ZPlatformContentPatternData>()
        ticketsList.take(3).forEachIndexed { i, ticket ->
            val recentPattern = if(i == 2) "zpTicketWithShadowPattern" else "zpTicketPattern"
            contentPatternData.add(ZPlatformContentPatternData(ticket.getId(), ticket, recentPattern))
        }
        return contentPatternData
    }


    /**
     * Most keys open the drawer navigation screen, with the real target passed as "asapScreenKey"
     * and the key used as the request key. Keys without their own branch, "Solutions" included,
     * keep the default target, the help-center category list. The submit ticket branch with a
     * preselected form, add topic, bot and live chat navigate or launch directly and return early.
     */
    private fun checkAndNavigate(key: String) {
        val argumentBundle = Bundle()
        var targetKey = "kbCategoryListScreen"
        when(key){
            "Solutions" -> argumentBundle.putString("currentModuleId", ZDPCommonConstants.KB_ID)
            "Community" -> {
                argumentBundle.putString("currentModuleId", ZDPCommonConstants.COMMUNITY_ID)
                targetKey = "communityCategoryListParentScreen"
            }

            "submitTicket" ->{
                // A non-null pair gives the department id and layout id of the form to open, so
                // the department picker is skipped and the property editor opens directly.
                val departmentData = deskCommonUtil.getFormToLoad()

                if(departmentData == null) {
                    argumentBundle.putString("currentModuleId", ZDPCommonConstants.SUBMIT_TICKET_ID)
                    targetKey = "ticketDepartmentScreen"
                } else {
                    argumentBundle.putString("departmentId", departmentData.first)
                    argumentBundle.putString("layoutId", departmentData.second)
                    navHandler?.startNavigation(ZPlatformNavigationData()
                        .setNavigationKey("ticketPropertyEditorScreen")
                        .passData(argumentBundle)
                        .add()
                        .build())
                    return
                }

            }

            "addTopic" ->{
                navHandler?.startNavigation(ZPlatformNavigationData()
                    .setNavigationKey("communityTopicEditorScreen")
                    .passData(argumentBundle)
                    .add()
                    .build())
                return

            }

            "tickets" -> {
                argumentBundle.putString("currentModuleId", ZDPCommonConstants.TICKETS_ID)
                targetKey = "ticketDashboardScreen"
            }

            "ticketDetails" -> {
                argumentBundle.putString("currentModuleId", ZDPCommonConstants.TICKETS_ID)
                // Passes isHideSideMenu through so the detail screen can keep the side-menu
                // setting. The ticket fields are added only when a ticket was stored by
                // "openTicketDetail".
                argumentBundle.putBoolean("isHideSideMenu", isHideSideMenu)
                targetKey = "ticketDetailScreen"
                selectedTicket?.let {
                    // The request key is also passed in the arguments, so the detail screen can
                    // reply under "ticketDetails", which onResultData handles.
                    argumentBundle.putString("reqKey", key)
                    argumentBundle.putString("ticketId", it.getId())
                    argumentBundle.putString("ticketNumber", it.getTicketNumber())
                    argumentBundle.putString("ticketChannel", it.getChannel())
                }
            }

            "gc" ->{
                // Launching chat needs an Activity, and nothing is opened when the context is
                // null.
                val activity = context as Activity?
                if(activity != null) {
                    ZDPortalLiveChat.show(activity)
                }
                return
            }

            "liveChat" -> {
                val activity = context as Activity?
                if(activity != null) {
                    zdpCommonUtil.checkAndStartChat(activity)
                }
                return
            }

        }
        argumentBundle.putString("asapScreenKey", targetKey)
        navHandler?.startNavigation(
            ZPlatformNavigationData()
            .setRequestKey(key)
            .setNavigationKey("asapDrawerNavigationScreen")
            .passData(argumentBundle)
            .add()
            .build())

    }

    /**
     * Fills the collapsing header: the title and description strings go to the views keyed
     * "hcTitle" and "hcDesc", and other keys are left unchanged.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        items.forEach {
            when (it.key) {
                "hcTitle" -> it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_title))
                "hcDesc" -> it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_header_description))
            }
        }
        return items
    }

    /**
     * Replaces the base back icon with the home logo, keeping the other top-bar items as the super
     * call set them.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        items.find { it.key == "zpback" }?.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_home_logo))
        return items
    }

    /**
     * Maps a raw status to one of three display conditions with case-insensitive substring checks,
     * testing "open" first. For example, "Reopened" gives Open, "Closed" gives Closed, and
     * "Escalated" or null give On Hold.
     */
    private fun getTicketStatusCondition(status: String?): String {
        return when{
            status?.contains("open", true) == true -> "Open"
            status?.contains("closed", true) == true -> "Closed"
            else -> "On Hold"
        }
    }

    /**
     * The row type is chosen by its data: a TicketEntity means a ticket row, the section-header
     * pattern means the recent-tickets header, and anything else is treated as a module card keyed
     * by a String.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {

        val ticketEntity = data.data as? TicketEntity
        if(ticketEntity != null) {
            val ticketStatus = getTicketStatusCondition(ticketEntity.getStatus())
            items.forEach {
                // renderTicketMeta runs for every view item, and the status views are then
                // adjusted here: the holder is shown, and the status view gets the raw text plus
                // the normalized condition.
                TicketBinderUtil.getInstance(context).renderTicketMeta(ticketEntity, it, false, ticketEntity.getStatus())
                when(it.key) {
                    "zpTicketStatusMappingHolder" -> {
                        it.isHide = false
                    }
                    "zpTicketStatusMapping" -> {
                        it.setData(ticketEntity.getStatus())
                        it.conditionalValue = ticketStatus
                    }
                }
            }

        } else if(data.patternKey == "zpSectionHeaderPattern") {
            val anyData = data.data
            @Suppress("UNCHECKED_CAST")
            val isTicketsList = anyData as? Pair<String, Boolean>
            // Without a readable pair the "view all" link stays visible, and it is hidden only
            // when fewer than four tickets came back.
            val canShowViewAll = isTicketsList?.second ?: true
            items.forEach {
                when(it.key) {
                    "zpSectionHeaderTitle" -> it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_recentTickets))
                    "zpSectionHeaderViewAll" -> it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_recentTickets_viewAll)).isHide = !canShowViewAll
                }
            }
        } else {

            val key = data.data as? String
            val menuItem = key?.let { getHomeMenuItem(it) }

            items.forEach {
                when (it.key) {
                    "cardTitle" -> it.setData(
                        menuItem?.let {
                            deskCommonUtil.getString(
                                context,
                                it.titleRes
                            )
                        })
                    "cardDesc" -> it.setData(
                        menuItem?.let {
                            deskCommonUtil.getString(
                                context,
                                it.descRes
                            )
                        })
                    "cardIcon" -> it.setImageData(
                        null,
                        menuItem?.let {
                            deskCommonUtil.getDrawable(
                                context, it.iconId
                            )
                        }
                    )
                    "cardBtn" -> it.setData(
                        menuItem?.submitBtnRes?.let {
                            deskCommonUtil.getString(
                                context,
                                it
                            )
                        })
                }
            }
        }

        return items
    }


    /**
     * The icon follows the dark or light theme, except for the tickets entry, which always uses
     * the same icon. The else branch serves "gc" and any key not listed above.
     */
    private fun getHomeMenuItem(key: String): ZDPHomeMenuItem = when(key) {
        "Solutions" -> ZDPHomeMenuItem(
            if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_home_menu_kb_dark else R.drawable.zdp_ic_home_menu_kb_new,
            R.string.DeskPortal_Dashboard_helpcenter_title,
            R.string.DeskPortal_Dashboard_helpcenter_homeDescription
        )
        "submitTicket" -> ZDPHomeMenuItem(
            if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_home_menu_add_ticket_dark else R.drawable.zdp_ic_home_menu_add_ticket,
            R.string.DeskPortal_Dashboard_addticket_homeTitle,
            R.string.DeskPortal_Dashboard_addticket_homeDescription,
            R.string.DeskPortal_Dashboard_addticket_button
        )
        "Community" -> ZDPHomeMenuItem(
            if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_home_menu_community_dark else R.drawable.zdp_ic_home_menu_community_new,
            R.string.DeskPortal_Dashboard_community_title,
            R.string.DeskPortal_Dashboard_community_homeDescription
        )
        "addTopic" -> ZDPHomeMenuItem(
            if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_home_menu_add_topic_dark else R.drawable.zdp_ic_home_menu_add_topic,
            R.string.DeskPortal_Community_addTopic_title,
            R.string.DeskPortal_Community_addTopic_homeDescription,
            R.string.DeskPortal_Dashboard_addTopic_button
        )
        "tickets" -> ZDPHomeMenuItem(
            R.drawable.zdp_ic_home_menu_tickets,
            R.string.DeskPortal_Dashboard_myticket_title,
            R.string.DeskPortal_Dashboard_myticket_description
        )
        "liveChat" -> ZDPHomeMenuItem(
            if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_home_menu_chat_dark else R.drawable.zdp_ic_home_menu_chat,
            R.string.DeskPortal_Dashboard_livechat_homeTitle,
            R.string.DeskPortal_Dashboard_livechat_homeDescription,
            R.string.DeskPortal_Dashboard_livechat_button
        )
        else -> ZDPHomeMenuItem(
            if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_home_menu_gc_dark else R.drawable.zdp_ic_home_menu_gc_new,
            R.string.DeskPortal_Dashboard_gc_homeTitle,
            R.string.DeskPortal_Dashboard_gc_homeDescription,
            R.string.DeskPortal_Dashboard_gc_button
        )
    }

}
