/*
 * Loads pages of tickets from the API repository and turns them into list data for the platform
 * list UI. Without search, tickets are fetched by status, ticket type, department and account.
 * With search enabled, they are fetched by a query and a sort option. Paging state lives in the
 * inherited fromIdx and currentListData: getZPlatformListData reads it, and renderTicketData
 * advances it by the load-more offset. initialize must run first, because it reads the status and
 * sort option from the arguments and subscribes for results. onResultData then applies filter,
 * search, sort and detail results by resetting the paging state and calling uiHandler.refresh().
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Extends the common portal list binder under the tickets id; fromIdx, currentListData,
 * searchString and the no-data and error fields written below come from that base class.
 */
class TicketsListBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Last failure of the status fetch; retryAction picks its step from its error code, and no
     * later success clears it.
     */
    private var currentException: ZDPortalException? = null
    /**
     * Rewritten by each rendered page; while false, getZPlatformListData ignores load-more
     * requests, so a page that reports no more data ends paging.
     */
    private var isLoadMoreAvailable = false
    /**
     * Stays null until a sort option is set; bindItems then binds null as the sort label text.
     */
    private var currentSortLabelRes: Int? = null
    /**
     * Built and cached on first use by getMapForSortOption.
     */
    private var sortOptionsMap: LinkedHashMap<String, String>? = null
    /**
     * Sent only to searchTickets; when null, getBundle adds no pick list data for the sort action.
     */
    private var currentSortOption: String? = null
    /**
     * Sent to getTicketsList and also used as the request key for filter results subscribed in
     * initialize.
     */
    private var currentStatus: String = "open"
    private var isTicketFetchInProgress = false
    /**
     * Default filter values; bindListItem compares department and ticket type against these exact
     * strings to decide which meta views show.
     */
    private var selectedDeptId = "101"
    private var selectedTicketType = "1101"
    private var selectedAccountId = "201"
    private var selectedTicket: TicketEntity? = null
    private var needRefreshAfterFetch = false
    /**
     * Kept from bindItems so a sort change can update the header label without rebinding the
     * header.
     */
    private var sortLabelView: ZPlatformViewData? = null
    // false while a status passed in the arguments still waits for its filter result
    private var resultSet = true
    private var apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(c)

    /**
     * Maps currentSortOption to a label resource: the two ids listed get their own labels, and any
     * other value, null included, falls back to the relevance label. Call it after every change of
     * currentSortOption.
     */
    private fun changeSortLabelValue() {

        when (currentSortOption) {

            "122336" -> {
                currentSortLabelRes = R.string.DeskPortal_Label_SortOption_created_time
            }

            "122337" -> {
                currentSortLabelRes = R.string.DeskPortal_Label_SortOption_modified_time
            }

            else -> {
                currentSortLabelRes = R.string.DeskPortal_Label_SortOption_relevance
            }
        }

    }

    /**
     * Builds the id-to-label map once and caches it; the linked map keeps insertion order, so
     * getBundleForPickList receives the three entries in the order added.
     */
    private fun getMapForSortOption(): LinkedHashMap<String, String> {

        return sortOptionsMap ?: run {
            val map = linkedMapOf<String, String>()
            // Cached before filling; the same map object is then filled and returned.
            sortOptionsMap = map

            map["122333"] = deskCommonUtil.getString(context,
                R.string.DeskPortal_Label_SortOption_relevance
            )


            map["122336"] = deskCommonUtil.getString(context,
                R.string.DeskPortal_Label_SortOption_created_time
            )

            map["122337"] = deskCommonUtil.getString(context,
                R.string.DeskPortal_Label_SortOption_modified_time
            )
            map
        }
    }

    /**
     * Resets paging to index 1 with an empty list and stores the query before refreshing; pass the
     * current searchString to keep the same query.
     */
    private fun refreshList(currentSearchQry :String?) {
        needRefreshAfterFetch = false
        currentListData.clear()
        searchString = currentSearchQry
        fromIdx = 1
        uiHandler?.refresh()
    }

    /**
     * Step for fromIdx after each foreground page, so start indexes run 1, 21, 41 and so on.
     */
    override fun getLoadMoreOffset(): Int {
        return 20
    }


    /**
     * Wraps each ticket in content data keyed by its id, appends the items to currentListData and
     * passes only the new items to onListSuccess. A background refresh leaves fromIdx alone, so it
     * neither clears the list nor moves the page index.
     */
    private fun renderTicketData(onListSuccess: ((ArrayList<ZPlatformContentPatternData>) -> Unit), ticketsList: List<TicketEntity>, isLoadMoreAvail: Boolean,isBgrefreshing:Boolean) {
        isLoadMoreAvailable=isLoadMoreAvail
        val zpList = arrayListOf<ZPlatformContentPatternData>()
        if (!isBgrefreshing) {
            // A first-page result replaces the cached rows instead of adding to them.
            if (fromIdx == 1) {
                currentListData.clear()

            }
            // After the first page, fromIdx goes from 1 to 21, the start index of the next
            // load-more request.
            fromIdx = fromIdx + getLoadMoreOffset()
        }

        ticketsList.forEach {
            zpList.add(ZPlatformContentPatternData(it.id, it))
        }
        currentListData.addAll(zpList)
        onListSuccess(zpList)
        uiHandler?.enableLoadMore(isLoadMoreAvailable);
    }

    /**
     * Binds views by key: the down-arrow drawable and the sort label text from
     * currentSortLabelRes.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {

        items.forEach() {
            when (it.key) {
                "zpSortDownArrow" -> {
                    it.setImageData(null,deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_arrow_down))
                }
                "ticketSearchSortLabel" -> {
                    // Reference kept so onResultData can update this view after a sort change.
                    sortLabelView = it
                    it.setData(currentSortLabelRes?.let { resId -> deskCommonUtil.getString(context, resId) })
                }
            }
        }

        return items
    }

    /**
     * Renders ticket meta into every view through TicketBinderUtil, then adjusts visibility by the
     * active filters; data that is not a TicketEntity leaves the views untouched.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {

        (data.data as? TicketEntity)?.let { ticketEntity ->

            items.forEach {
                TicketBinderUtil.getInstance(context).renderTicketMeta(ticketEntity,it,false,currentStatus)

                when(it.key){
                    "zpdepartmentname"->{
                        // Visible only when the department filter is still its default value and
                        // renderTicketMeta left the view visible; any other department hides it.
                        it.isHide=!(selectedDeptId == "101"&&(!it.isHide))
                    }
                    "zptimeseparator"->{
                        it.isHide=!(selectedDeptId == "101"&&(!it.isHide))
                    }
                    "zpticketowner"->{
                        // Owner views are hidden while the ticket type equals its default value
                        // and shown for any other type.
                        it.isHide=selectedTicketType=="1101"
                    }
                    "zpticketownerseparator"->{
                        it.isHide=selectedTicketType=="1101"
                    }
                }
            }

        }
        return items
    }


    /**
     * Runs the base handling first; only these three keys get extra handling here.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)

        when (actionKey) {

            "openTicketDetail" -> {
                // Stored before navigating because getBundle reads it to add the ticket id, number
                // and channel.
                selectedTicket = (data as? ZPlatformContentPatternData)?.data as? TicketEntity
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey("ticketDetailScreen")
                        .setRequestKey(actionKey).passData(getBundle(actionKey)).build()
                )
            }

            "addButtonClick" -> {
                val bundle = Bundle()
                val formToLoad = deskCommonUtil.getFormToLoad()

                // Without a preset form the flow starts at department selection; with one, the
                // department and layout ids from the pair go straight to the property editor.
                val navKey = if (formToLoad == null) {
                    "ticketDepartmentScreen"
                } else {
                    bundle.putString("departmentId",formToLoad.first)
                    bundle.putString("layoutId",formToLoad.second)
                    "ticketPropertyEditorScreen"
                }
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey(navKey).passData(bundle).build()
                )

            }


            "onTicketSearchSort" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData().setRequestKey(actionKey).add()
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
        }
    }

    /**
     * Adds action-specific extras to the base bundle; any other key, including the empty key used
     * by retryAction, gets only the base contents.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "openTicketDetail" -> {
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                selectedTicket?.let {
                    bundle.putString("ticketId", it.id)
                    bundle.putString("ticketNumber", it.ticketNumber)
                    bundle.putString("ticketChannel", it.channel)
                }
            }
            "onTicketSearchSort" -> {
                currentSortOption?.let {
                    bundle.putAll(zdpCommonUtil.getBundleForPickList(getMapForSortOption(),
                        (deskCommonUtil.getString(context,R.string.DeskPortal_Label_sory_by)), it))
                }
            }
        }
        return bundle
    }


    /**
     * Decides between replaying cached rows, searching and fetching by status. The order matters:
     * a pending filter result blocks every fetch; a call that is not load-more replays cached rows
     * without a request; a load-more call is dropped when the last page reported no more data.
     */
    override fun getZPlatformListData(
        onListSuccess: Function1<ArrayList<ZPlatformContentPatternData>, Unit>,
        onFail: Function1<ZPlatformUIProtoConstants.ZPUIStateType, Unit>, search: String?,
        isLoadMore: Boolean
    ) {

        // False only between initialize receiving a status and the first filter result, which sets
        // it back and refreshes.
        if(!resultSet){
            return;
        }
        if (!isLoadMore && currentListData.isNotEmpty()) {
            onListSuccess(currentListData);
            return
        }
        if (isLoadMore && !isLoadMoreAvailable) {
            return
        }


        val fetchSuccess: ((List<TicketEntity>, Boolean,Boolean) -> Unit) = { ticketsList, isLoadMoreAvail, isBgRefreshCall ->
            renderTicketData(onListSuccess,ticketsList,isLoadMoreAvail,isBgRefreshCall)
        }

        val fetchFailure: ((exception :ZDPortalException) -> Unit) = {
            checkDataAndInvokeOnFail(onFail, it)
        }

        // results of an outdated query are dropped
        val searchSuccess: ((List<TicketEntity>, Boolean, String?) -> Unit) = { ticketList, isLoadMoreAvail, searchText ->
            if (searchText == searchString) {
               renderTicketData(onListSuccess,ticketList,isLoadMoreAvail,false)
            }
        }



        // A blank query shows the start-search empty state without any request; otherwise the
        // no-match texts are set before the search request starts.
        if (isSearchEnabled) {
            if (searchString.isNullOrBlank()) {
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_your_search_ends
                noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Label_start_search)
                noDataErrorImg = R.drawable.zdp_ic_start_search
                noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                onFail(ZPlatformUIProtoConstants.ZPUIStateType.noData);
            } else {
                noDataErrorImg = R.drawable.zdp_ic_error_search;
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night;
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results;
                noDataErrorDescRes = "";
                val searchQry=searchString ?: ""
                apiRepository.searchTickets(searchQry,fromIdx,currentSortOption,searchSuccess,fetchFailure)
            }
            return
        }


        // Reached only with search off, since the search branch always returns.
        if (!isSearchEnabled) {

            apiRepository.getTicketsList(fromIdx, currentStatus, selectedTicketType, selectedDeptId,selectedAccountId,{ ticketsList, isLoadMoreAvail, isBgCall->
                isTicketFetchInProgress=isBgCall
                fetchSuccess(ticketsList,isLoadMoreAvail,isBgCall)
            }, {
                isTicketFetchInProgress=false
                noDataErrorImg = R.drawable.zdp_ic_error_no_tickets
                noDataErrorImgDark = R.drawable.zdp_ic_error_no_tickets_night
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_tickets_header
                noDataErrorDescRes = deskCommonUtil.getString(context,R.string.DeskPortal_errormsg_no_tickets_desc);
                serverErrorHeaderRes = R.string.DeskPortal_Errormsg_ticket_fetch_failed
                // Uses -1 only when a ticket configuration exists and disallows adding tickets;
                // otherwise the add-ticket title is used.
                addBtnMsg = if  ((TicketUtil.getInstance().getTicketConfiguration() != null)&&(!TicketUtil.getInstance().getTicketConfiguration().isAddTicketAllowed)){-1}else{R.string.DeskPortal_Dashboard_addticket_title}
                // Saved for retryAction, which reads this exception's error code.
                currentException=it
                fetchFailure(it)
            })
        }
    }

    /**
     * A status in the arguments replaces the default and blocks fetching until the filter result
     * for that status arrives. The sort option is read only if none is set yet. Subscribes for
     * filter results under the status key and, in search mode, for query results under TICKETS_ID.
     */
    override fun initialize(arguments: Bundle?, onSuccess: Function0<Unit>, onFail: Function1<ZPlatformUIProtoConstants.ZPUIStateType, Unit>, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)

        if(arguments != null){
            arguments.getString("currentStatus")?.let {
                currentStatus=it
                resultSet = false
            }
        }
        onSuccess()
        if (currentSortOption==null){
            arguments?.getString("sortOption")?.let {
                currentSortOption=it
                changeSortLabelValue()
            }
        }

        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.TICKETS_ID)
        }
        // Filter results come back under this key, which is why onResultData compares the request
        // key with currentStatus.
        navHandler?.subscribeForResult(currentStatus);
        screenTitle = deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_myticket_title);
    }

    /**
     * Routes results by request key. Filter results copy any given department, type and account
     * ids. Search results refresh only when the query changed. Detail results refresh only when
     * needRefresh is set. A sort result is handled only when the selected id differs from the
     * current one.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)


        if(requestKey == currentStatus){

            data?.getString("deptId")?.let {
                selectedDeptId=it
            }
            data?.getString("ticketType")?.let {
                selectedTicketType=it
            }
            data?.getString("accountId")?.let {
                selectedAccountId=it
            }

            // For example, when opened with a status, resultSet is false, so the first filter
            // result refreshes even without needRefresh.
            if (!resultSet || (data != null && data.getBoolean("needRefresh", false))) {
                resultSet = true
                refreshList(null)
            }

        } else if(requestKey == ZDPCommonConstants.TICKETS_ID){
            val searchString=data?.getString("searchString");
            if(searchString!=this.searchString){
                refreshList(searchString)
            }
        } else if (requestKey == "openTicketDetail") {
            data?.getBoolean("needRefresh",false)?.let { needRefresh->
                if (needRefresh){
                    refreshList(searchString)
                    // Forwards the same result to the parent under the same request key.
                    navHandler?.setParentResult(requestKey, data)
                }
            }
        } else if (requestKey == "onTicketSearchSort" && currentSortOption != data?.getString("selectedId")) {
            currentSortOption = data?.getString("selectedId")
            changeSortLabelValue()
            fromIdx = 1
            // Replaced with a fresh list rather than cleared; the label view kept from bindItems
            // is then updated in place in the floating header.
            currentListData = arrayListOf()
            uiHandler?.refresh()
            sortLabelView?.let {
                it.setData(
                    currentSortLabelRes?.let { resId ->
                        deskCommonUtil.getString(
                            context,
                            resId
                        )
                    }
                )
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader,
                    it
                )

            }
        }
    }

    /**
     * Chooses a step from the last fetch error code: 101 refreshes the list and 104 opens the
     * add-ticket screen with only base bundle data. Any other code, or no recorded error, does
     * nothing.
     */
    override fun retryAction() {
        val currentException=this.currentException

        when(currentException?.getErrorCode()){
            101->{
                uiHandler?.refresh()
            }
            104->{
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey("navigateToAddTicket").passData(getBundle("")).build()
                )
            }
        }
    }

}
