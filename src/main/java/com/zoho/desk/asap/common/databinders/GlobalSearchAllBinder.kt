/*
 * Shows search results from several portal modules in one paged list, and opens the matching
 * detail screen when a row is tapped. A new search string arrives in onResultData under ALL_ID,
 * which clears the cached rows, resets the page start and asks the UI handler to refresh.
 * getZPlatformListData queries the repository fifty rows at a time and appends each page to
 * currentListData. doPerform stores the tapped row's fields in instance state, and getBundle reads
 * that state, so doPerform must set it before the bundle is built. initialize must run first, to
 * read the module list and subscribe for search-string results.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class GlobalSearchAllBinder(c: Context) : ZDPortalListBinder(c) {

    private val apiRepo = DeskBaseAPIRepository.getInstance(context)
    /**
     * True only when the last page came back with exactly 50 rows. It is passed to enableLoadMore
     * after each page.
     */
    private var isLoadMoreAvailable = false
    /**
     * One-based start offset sent as "from". It grows by 50 for each full page and goes back to 1
     * on a new search string.
     */
    private var fromIndex = 1
    /**
     * Module names from the launch arguments, joined with commas into the searchModule query
     * value.
     */
    private var globalSearchPages: ArrayList<String>? = null

    /**
     * These fields describe the last tapped row. doPerform writes them and getBundle reads them,
     * so they are only meaningful right after an openDetail action.
     */
    private var selectedModule: String? = null
    private var id: String? = null
    private var tickedNumber: String? = null
    private var title: String? = null
    private var categoryName: String? = null
    private var topicSubject: String? = null

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val jsonObject = data.data as JsonObject?
        jsonObject?.let {
            var contactName = ""
            var dueDate = ""
            var subject = ""
            // A module other than these three leaves all three strings empty, so the row's views
            // get empty text. An empty time string is also passed to getDisplayTimeString.
            when (it.get("module").asString) {
                "tickets" -> {
                    subject = it.get("subject").asString
                    contactName =
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_myticket_title)
                    // Ticket rows show the customer response time, while the other modules show
                    // their creation time.
                    dueDate = it.get("customerResponseTime").asString
                }
                "Community" -> {
                    subject = it.get("subject").asString
                    contactName =
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title)
                    dueDate = it.get("createdTime").asString
                }
                "Solutions" -> {
                    subject = it.get("title").asString
                    contactName =
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_helpcenter_title)
                    dueDate = it.get("createdTime").asString
                }
            }
            // Only views keyed contactName, subject and dueDate are filled, and every other view
            // is returned unchanged. The contactName view shows the module's label, not a person.
            items.forEach { item ->
                when (item.key) {
                    "contactName" -> {
                        item.setData(contactName)
                    }
                    "subject" -> {
                        item.setData(subject)
                    }
                    "dueDate" -> {
                        item.setData(deskCommonUtil.getDisplayTimeString(context, dueDate).toString())
                    }
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base handling runs for every action before the openDetail check.
        super.doPerform(actionKey, data)
        if (actionKey == "openDetail") {
            val jsonObject =
                (data as ZPlatformContentPatternData).data as JsonObject?
            jsonObject?.let {
                // id and module are overwritten even when the module matches no branch, in which
                // case no navigation starts.
                id = it.get("id").asString
                selectedModule = it.get("module").asString
                when (selectedModule) {
                    "tickets" -> {
                        tickedNumber = it.get("ticketNumber").asString
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().add()
                                .setNavigationKey("ticketDetailScreen")
                                .passData(getBundle(actionKey)).build()
                        )
                    }
                    "Community" -> {
                        topicSubject = it.get("subject").asString
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().add()
                                .setNavigationKey("communityTopicDetailScreen")
                                .passData(getBundle(actionKey)).build()
                        )
                    }
                    "Solutions" -> {
                        title = it.get("title").asString
                        // For solutions, the category name comes from the nested category object,
                        // not from a flat field.
                        categoryName = it.get("category").asJsonObject.get("name").asString
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().add()
                                .setNavigationKey("kbArticleDetailScreen")
                                .passData(getBundle(actionKey)).build()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // Only openDetail adds keys to the base bundle; other actions get it unchanged.
        val bundle = super.getBundle(actionKey)
        if (actionKey == "openDetail") {
            when (selectedModule) {
                "tickets" -> {
                    bundle.putString("ticketId", id)
                    bundle.putString("ticketNumber", tickedNumber)
                }
                "Community" -> {
                    bundle.putString("communityTopicId", id)
                    bundle.putString("topicSubject", topicSubject)
                    // isLocked and communityPermission are stored with null values, so the keys
                    // exist in the bundle but carry no value.
                    bundle.putString(
                        "isLocked",
                        null
                    )
                    bundle.putString(
                        "communityPermission",
                        null
                    )
                }
                "Solutions" -> {
                    bundle.putString("articleId", id)
                    bundle.putString("categoryName", categoryName)
                    bundle.putString("articleTitle", title)
                }
            }
            // Set for every openDetail, including modules that matched no branch above.
            bundle.putBoolean("isHideSideMenu", true)
        }
        return bundle
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // A normal load with cached rows replays them without a request. Only a load-more request
        // or an empty cache reaches the network.
        if (currentListData.isNotEmpty() && !isLoadMore) {
            onListSuccess(currentListData)
        } else {
            // A null or blank search string skips the request and takes the run branch, which
            // shows the start-searching empty state.
            val s = searchString?.takeIf { it.isNotBlank() }
            s?.let { c ->
                noDataErrorImg = R.drawable.zdp_ic_error_search
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDescRes = ""
                val callback = object : ZDPortalCallback.GlobalSearchCallback {

                    override fun onSearchCompleted(response: JsonObject?) {
                        // Ignore results for a search string that has since changed
                        if (c == searchString) {
                            // A null response or a missing data field leaves data null. The size
                            // check then fails, so the code goes on with an empty list, no
                            // load-more, and onListSuccess with nothing.
                            val data = if (response != null && response.get("data") != null)
                                response.get("data")?.asJsonArray else null
                            if (data?.size() == 0) {
                                onFail(ZPUIStateType.noData)
                                return
                            }
                            // For example, with fromIndex 1 a page of 50 rows moves fromIndex to
                            // 51, so the next request asks from 51. A page of 37 rows leaves
                            // fromIndex unchanged and turns load-more off.
                            isLoadMoreAvailable = if (data?.size() == 50) {
                                fromIndex += 50
                                true
                            } else false
                            val listData = ArrayList<ZPlatformContentPatternData>()
                            data?.forEach { el ->
                                val elm = el as JsonObject?
                                elm?.let {
                                    // Each row is keyed by its id and carries the whole JSON
                                    // object, which bindListItem and doPerform read later.
                                    listData.add(
                                        ZPlatformContentPatternData(
                                            it.get("id")?.asString!!,
                                            it
                                        )
                                    )
                                }
                            }
                            // The page is appended to the cache, so a later replay returns every
                            // page fetched so far, while onListSuccess receives only the new page.
                            currentListData.addAll(listData)
                            onListSuccess(listData)
                            uiHandler?.enableLoadMore(isLoadMoreAvailable)
                        }
                    }

                    override fun onException(exception: ZDPortalException?) {
                        // Unlike the success path, exceptions are passed on without checking
                        // whether the search string has changed.
                        invokeOnFail(onFail,exception)
                    }
                }
                val queryMap = HashMap<String, String>().apply {
                    put("from", fromIndex.toString())
                    put("limit", "50")
                    // For example, the list [tickets, Solutions] prints as "[tickets, Solutions]",
                    // and stripping the brackets and spaces leaves "tickets,Solutions".
                    put(
                        "searchModule",
                        globalSearchPages.toString().removeSurrounding("[", "]")
                            .replace(" ", "")
                    )
                    put("searchStr", c)
                    put("locale", DeskCommonUtil.getInstance().language)
                }
                apiRepo.globalSearch(callback, queryMap)
            } ?: run {
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_your_search_ends
                noDataErrorDescRes =
                    deskCommonUtil.getString(context, R.string.DeskPortal_Label_start_search)
                noDataErrorImg = R.drawable.zdp_ic_start_search
                noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                onFail(ZPUIStateType.noData)
            }
        }
    }

    override fun getLoadMoreOffset(): Int {
        // Matches the page size of 50 used in the query and in the load-more check.
        return 50
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // The module list is read after the base initialize has run, and it is used by every later
        // query.
        globalSearchPages = arguments?.getStringArrayList("globalSearchPages")
        // Subscribing to ALL_ID is what routes new search strings to onResultData.
        navHandler?.subscribeForResult(ZDPCommonConstants.ALL_ID)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        onSuccess()
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (requestKey == ZDPCommonConstants.ALL_ID) {
            // A missing string, or one equal to the current search, is ignored, so repeating the
            // same search does not clear the list or reload it.
            data?.getString("searchString")?.takeIf { it != searchString }?.let {
                searchString = it
                currentListData.clear()
                // The cache is cleared and the offset reset together, so the next load is treated
                // as a fresh first page for the new string.
                fromIndex = 1
                uiHandler?.refresh()
            }
        }
    }
}
