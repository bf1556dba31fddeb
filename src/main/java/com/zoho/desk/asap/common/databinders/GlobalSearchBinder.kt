/*
 * Runs a global search screen with one pager tab for each available module (help center,
 * community, tickets), plus an optional combined "all" tab, and sends the typed text to the
 * selected tab. initialize reads the starting module and category filters from the arguments and
 * renders the segments. getZPlatformHeaderData builds pagerData and subscribeKeys, which
 * getZPlatformViewPagerData and bindItems then read. Text changes and page selections store the
 * text and the index, and updateResult posts the text under the subscriber key found at that
 * index.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalSearchBinder(var c: Context): ZDPortalDetailsBinder(c) {

    /**
     * Record ids for the pager pages, separate from the ZDPCommonConstants keys kept in
     * subscribeKeys.
     */
    private val ALL_ID = "101"
    private val KB_ID = "102"
    private val COMMUNITY_ID = "103"
    private val TICKETS_ID = "104"

    /**
     * Pages in tab order, so a tab position indexes both this list and subscribeKeys.
     */
    private var pagerData: ArrayList<ZPlatformPageContentPatternData?> = arrayListOf()
    private var initialScreenKey: String? = null
    var searchString: String? = null
    private lateinit var searchField: ZPlatformViewData
    private lateinit var clearIconView: ZPlatformViewData
    private var kbCategoryId: String? = null
    private var communityCategoryId: String? = null
    /**
     * Stays null until a page is selected, so bindItems falls back to the position of
     * initialScreenKey.
     */
    var currentPageIndex: Int? = null
    /**
     * One result key per page, in the same order as pagerData.
     */
    val subscribeKeys = mutableListOf<String>()

    private fun populatePagerData()
    {
        pagerData.clear()
        // The same Bundle instance goes to every page and is still filled after earlier pages are
        // built, e.g. sortOption and globalSearchPages are put into the object the KB page
        // received.
        val data = Bundle()
        val globalSearchScreens = ArrayList<String>()
        data.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, true)
        data.putBoolean("isHideSideMenu", true)

        // Cleared together with pagerData so that rebuilding on a locale change adds no duplicate
        // keys.
        subscribeKeys.clear()

        if (zdpCommonUtil.isKBAvailable()) {
            data.putString("kbSearchCategoryId", kbCategoryId)
            pagerData.add(ZPlatformPageContentPatternData(KB_ID, "kbArticleChildListScreen", data, deskCommonUtil.getString(c, R.string.DeskPortal_Dashboard_helpcenter_title)))
            globalSearchScreens.add("SOLUTIONS")
            subscribeKeys.add(ZDPCommonConstants.KB_ID)
        }
        if (zdpCommonUtil.isCommunityAvailable()) {
            data.putString("sortOption", "122333")
            data.putString("communitySearchCategoryId", communityCategoryId)
            pagerData.add(ZPlatformPageContentPatternData(COMMUNITY_ID, "communityGlobalSearchTopicListScreen", data, deskCommonUtil.getString(c, R.string.DeskPortal_Dashboard_community_title)))
            subscribeKeys.add(ZDPCommonConstants.COMMUNITY_ID)
            globalSearchScreens.add("COMMUNITY")
        }
        if (prefUtil.isUserSignedIn()) {
            data.putString("sortOption", "122333")
            pagerData.add(ZPlatformPageContentPatternData(TICKETS_ID, "ticketChildListScreen", data, deskCommonUtil.getString(c,R.string.DeskPortal_Dashboard_myticket_title)))
            subscribeKeys.add(ZDPCommonConstants.TICKETS_ID)
            globalSearchScreens.add("CASES")
        }

        // The all tab needs at least two module pages, a signed-in user and no department id. It
        // is inserted at index 0 in both lists so they stay aligned. Example: with KB and tickets,
        // the pages are [ALL, KB, TICKETS] and globalSearchScreens is ["SOLUTIONS", "CASES"].
        if(pagerData.size > 1 && prefUtil.isUserSignedIn()  && TextUtils.isEmpty(prefUtil.getDepartmentId())) {
            data.putStringArrayList("globalSearchPages", globalSearchScreens)
            pagerData.add(0, ZPlatformPageContentPatternData(ALL_ID, "globalSearchAllChildListScreen", data, deskCommonUtil.getString(c, R.string.DeskPortal_Community_sub_forum_filter_all)))
            subscribeKeys.add(0, ZDPCommonConstants.ALL_ID)
        }
    }
    // After the delay, hands the current search string to the subscriber of the selected page
    private fun updateResult(delays: Long = 500) {
        // Each call launches its own coroutine, so an earlier pending call still posts when its
        // own delay ends.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            delay(delays)
            // The index is read after the delay, so switching pages during the wait sends the text
            // to the newly selected page.
            val index = currentPageIndex
            if (subscribeKeys.isNotEmpty() && index != null) {
                val data = Bundle()
                data.putString("searchString", searchString)
                val subscriberKey = subscribeKeys[index]
                // setResult is called on the main thread, while the delay runs on the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    navHandler?.setResult(subscriberKey, data)
                }
            }
        }
    }
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        items.find { it.key == "global-TabViewPagingLayout" }?.let {
            // indexOf returns -1 when initialScreenKey is null or matches no key.
            val index = currentPageIndex ?: subscribeKeys.indexOf(initialScreenKey)
            it.setData(null, null, index)
        }
        return items
    }
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        items.forEach {
                when(it.key) {
                    "zpsearcheditfield" -> {
                        // Kept for doPerform and onTextChange, which need these lateinit views to
                        // be bound before they run.
                        searchField = it
                        uiHandler?.requestFocusItemUI(it.key)
                        it.setData(
                            searchString ?: "",
                            deskCommonUtil.getString(c, R.string.DeskPortal_Options_search)
                        )

                    }
                    "zpclearicon" -> {
                        clearIconView = it
                        // Hidden when there is no non-blank text to clear.
                        it.isHide = searchString.isNullOrBlank()
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context,
                                R.drawable.zdp_ic_action_clear_search
                            )
                        )
                    }
                }
        }
        return items
    }
    override fun doPerform(
        actionKey: String,
        data: ZPlatformPatternData?,
    ) {
        super.doPerform(actionKey, data)
        // Only the field text is emptied here, while searchString changes only through
        // onTextChange.
        if(actionKey == "clearSearch") {
            uiHandler?.updateSegmentItemUI(
                segmentType = ZPSegmentType.topNavigationBar,
                viewData = searchField.setData("")
            )
            uiHandler?.requestFocusItemUI("zpsearcheditfield")
        }
    }
    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
    ) {
        // Pages are built once, and later header requests reuse them.
        if (pagerData.isNotEmpty()) {
            onHeaderSuccess(ZPlatformContentPatternData("1"))
            return
        }
        populatePagerData()
        onHeaderSuccess(ZPlatformContentPatternData("1"))
    }
    override fun getZPlatformViewPagerData(recordId: String, fieldName: String): ArrayList<ZPlatformPageContentPatternData?>? {
        return pagerData
    }
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        // Sets the starting tab through its subscriber key and gives the category filters that
        // populatePagerData puts into the page bundle.
        initialScreenKey = arguments?.getString("currentModule")
        kbCategoryId = arguments?.getString("kbSearchCategoryId")
        communityCategoryId = arguments?.getString("communitySearchCategoryId")
        detailUIHandler.renderSegmentUI(ZPSegmentType.topNavigationBar)
        detailUIHandler.renderSegmentUI(ZPSegmentType.container)
        detailUIHandler.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        onSuccess()
    }

    override fun onPageSelected(
        recordId: String,
        fieldName: String,
        position: Int,
    ) {
        super.onPageSelected(recordId, fieldName, position)
        // Zero delay, so the newly shown tab gets the current text at once.
        currentPageIndex = position
        updateResult(0)
    }
    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        // A result goes out only when there is text before or after and the text changed. Example:
        // null to "" sends nothing, "ab" to "" sends the empty string, and "ab" to "ab" sends
        // nothing.
        val condition = (!searchString.isNullOrBlank() || !changedText.isNullOrBlank())
                && (searchString ?: "") != (changedText ?: "")
        searchString = changedText
        if (condition)
            updateResult()
        uiHandler?.apply {
            // This uses isNullOrEmpty, while binding uses isNullOrBlank, so text of only spaces
            // shows the icon here but hides it on bind.
            clearIconView.isHide = searchString.isNullOrEmpty()
            updateSegmentItemUI(
                segmentType = ZPSegmentType.topNavigationBar,
                viewData = clearIconView
            )
        }

    }
    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // Rebuilds the pages so that tab titles use the new locale's strings.
        if(isLocaleChanged) {
            populatePagerData()
        }
    }


}
