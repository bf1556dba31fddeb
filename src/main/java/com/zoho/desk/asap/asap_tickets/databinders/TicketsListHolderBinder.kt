/*
 * Drives a tabbed ticket list screen with open, closed and on-hold pages. It keeps the chosen
 * department, account and ticket-type filters and a refresh flag for each page. initialize sets up
 * the flags for the three page keys, renders the segments and subscribes for results.
 * onPageSelected then records the current page key and passes the filter state to that page
 * through the navigation handler's setResult. onResultData applies filter changes and results from
 * other screens and marks pages stale, so each page learns of the change when it is next shown.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class TicketsListHolderBinder(private val c: Context) : ZDPortalDetailsBinder(c,
    ZDPCommonConstants.TICKETS_ID
) {

    /**
     * Set once a ticket's detail screen has been opened from the arguments, so later initialize
     * calls with the same arguments don't open it again.
     */
    private var ticketNavToDetails = false
    private var apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(c)

    /**
     * Default filter values sent to pages until a filterTicket result replaces them; they are only
     * passed on through the state bundle.
     */
    private var selectedDeptId: String = "101"
    private var selectedAccountId: String = "201"
    private var selectedDeptName: String? = deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_all_dept)
    private var selectedAccountName: String? = deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_all_account)
    private var selectedTicketType: String = "1101"

    /**
     * Key of the page now shown; must match a listAndRefreshMap key and a page key from
     * getZPlatformViewPagerData. Positions other than 0 to 2 leave it unchanged.
     */
    private var currentList: String = "open"

    /**
     * Per-page flag where true means the page's list must reload when next shown; an absent key
     * reads as false in getCurrentStateBundle.
     */
    private val listAndRefreshMap = hashMapOf<String, Boolean>()

    /**
     * Marks every page stale. With notifyCurrentList true, the current page is told at once with
     * needRefresh true, and the other pages pick it up through checkAndSetResultForCurrentScreen.
     */
    private fun changeListRefreshState(notifyCurrentList: Boolean = true) {
        // Only existing keys are touched, so before initialize fills the map nothing is marked.
        listAndRefreshMap.keys.forEach {
            listAndRefreshMap[it] = true
        }
        if (notifyCurrentList) {
            notifyCurrentListAndSaveForOtherList(getCurrentStateBundle())
        }
    }

    /**
     * Order matters: the page is sent its flag first and then the flag is cleared, so a pending
     * refresh is delivered once. For example, after a filter change all three flags are true;
     * switching to closed sends needRefresh true and resets closed to false, while onhold stays
     * true.
     */
    private fun checkAndSetResultForCurrentScreen() {
        notifyCurrentListAndSaveForOtherList(getCurrentStateBundle())
        listAndRefreshMap[currentList] = false
    }

    /**
     * Writes the filters and the current page's refresh flag into the given bundle, or a new one
     * when null, and returns it; getBundle relies on this to fill its bundle in place.
     */
    private fun getCurrentStateBundle(bundle: Bundle? = null): Bundle {
        val bundleData = bundle ?: Bundle()
        bundleData.run {
            putString("deptId", selectedDeptId)
            putString("accountId", selectedAccountId)
            putString("accountName", selectedAccountName)
            putString("departmentName", selectedDeptName)
            putString("ticketType", selectedTicketType)
            // Comparing with true turns a missing key into false.
            putBoolean("needRefresh", listAndRefreshMap[currentList] == true)
        }
        return bundleData
    }

    /**
     * The current page key is used as the result key; nothing is sent when data or navHandler is
     * null.
     */
    private fun notifyCurrentListAndSaveForOtherList(data: Bundle?) {
        data?.let {
            navHandler?.setResult(currentList, data)
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {

        items.forEach {
            if(it.key == "zpFilter") {
                it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_filter))
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        // Only the first item with this key gets the icon, after super has bound the navigation
        // items.
        items.firstOrNull {
            it.key == "zpticketFilter"
        }?.run {
            setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_filter))
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {

        super.doPerform(actionKey, data)

        // Opens the filter screen with request key filterTicket, the same key onResultData matches
        // for its reply, and passes the current filters from getBundle.
        if(actionKey == "filterTicket") {
            navHandler?.startNavigation(
                (ZPlatformNavigationData().setRequestKey(actionKey))
                    .passData(
                        getBundle(actionKey)
                    )
                    .build()
            )
        }
    }

    override fun getBundle(actionKey: String) =
        super.getBundle(actionKey).apply {
            // Search and the language chooser get only the base bundle; every other key also
            // carries the filter state, written into the same bundle.
            if (actionKey != "zpsearch" && actionKey != "onLangChoserClick")
                getCurrentStateBundle(this)
        }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // Both outcomes of the department request end in onHeaderSuccess with empty pattern data;
        // onFail is not used here.
        apiRepository.getDepartmentsList(
            {
                onHeaderSuccess(ZPlatformContentPatternData("",""))
            }, {
                onHeaderSuccess(ZPlatformContentPatternData("",""))
            }
        )
    }


    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData?> {
        // Page order must match the positions in onPageSelected: 0 open, 1 closed, 2 on hold. Each
        // page uses the ticketListScreen layout and receives its status key in currentStatus.
        val viewPagerData = arrayListOf<ZPlatformPageContentPatternData?>()

        viewPagerData.add(
            ZPlatformPageContentPatternData(
                "open",
                "ticketListScreen",
                Bundle().apply {
                    putString("currentStatus", "open")
                },
                deskCommonUtil.getString(c, R.string.DeskPortal_Label_status_open)
            )
        )
        viewPagerData.add(
            ZPlatformPageContentPatternData(
                "closed",
                "ticketListScreen",
                Bundle().apply {
                    putString("currentStatus", "closed")
                },
                deskCommonUtil.getString(c, R.string.DeskPortal_Label_status_closed)
            )
        )

        viewPagerData.add(
            ZPlatformPageContentPatternData(
                "onhold",
                "ticketListScreen",
                Bundle().apply {
                    putString("currentStatus", "onhold")
                },
                deskCommonUtil.getString(c, R.string.DeskPortal_Label_status_on_hold)
            )
        )

        return viewPagerData
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)

        if (arguments != null && arguments.getString("ticketId") != null) {
            // A passed ticket id opens its detail screen once
            if (!ticketNavToDetails) {
                // The whole argument bundle, ticket id included, is passed on to the detail
                // screen.
                navHandler?.startNavigation(
                    ZPlatformNavigationData().passOn().add().setNavigationKey("ticketDetailScreen").passData(arguments).build()
                )
            }
            ticketNavToDetails = true
        }

        val s = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_myticket_title)
        screenTitle = s

        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)


        // Resets all three pages to not stale on every initialize; these keys must match the page
        // keys and the currentList values.
        listAndRefreshMap["open"] = false
        listAndRefreshMap["closed"] = false
        listAndRefreshMap["onhold"] = false
        // addTicketRes results reach the else branch of onResultData, where needRefresh marks all
        // pages stale.
        navHandler?.subscribeForResult("addTicketRes")
    }


    /**
     * Calls super first, then updates currentList and hands the state to the page now shown.
     */
    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        super.onPageSelected(recordId, fieldName, position)
        when (position) {
            0 -> {
                currentList = "open"
            }
            1 -> {
                currentList = "closed"
            }
            2 -> {
                currentList = "onhold"
            }
        }
        checkAndSetResultForCurrentScreen()
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "filterTicket" -> {
                // Only an id or type change triggers a refresh; a result that carries only names
                // updates the labels without marking pages stale.
                var changed = false
                data?.getString("deptId")?.let {
                    selectedDeptId = it
                    changed = true
                }
                data?.getString("accountId")?.let {
                    selectedAccountId = it
                    changed = true
                }
                data?.getString("ticketType")?.let {
                    selectedTicketType = it
                    changed = true
                }
                data?.getString("departmentName")?.let {
                    selectedDeptName = it
                }
                data?.getString("accountName")?.let {
                    selectedAccountName = it
                }
                // Marks all pages stale and tells the current page at once.
                if (changed) changeListRefreshState()
            }
            "openTicketDetail" -> {
                // Returning from a ticket detail marks the pages stale without notifying the
                // current page now; it learns of it on the next onPageSelected.
                if(data != null && data.getBoolean("needRefresh", false)) {
                    changeListRefreshState(false)
                }
            }
            else -> {
                // Any other result, such as addTicketRes, with needRefresh set marks all pages
                // stale and notifies the current page.
                if (data != null && data.getBoolean("needRefresh", false)) {
                    changeListRefreshState()
                }
            }
        }
    }

}
