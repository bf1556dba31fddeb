/*
 * Binds a community topic list screen to the platform UI. It fills the header and row views, loads
 * pages of topics from the repository or the local database, and turns filter, sort, search and
 * add-topic results into a refreshed list. initialize reads the screen arguments into category,
 * filter, sort and lock state before any loading. getZPlatformListData then pages through topics
 * 25 at a time, advancing fromIdx and appending to currentListData through
 * convertDataAndRenderList. bindItems keeps the header's type icon, type label and sort label
 * views so onResultData can update them in place. The filter, sort, search and silent-refresh
 * reloads each reset fromIdx to 1 and empty currentListData before asking uiHandler to refresh.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.utils.CommunityUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicsListBinder(c: Context): TopicsListBaseBinder(c) {

    /**
     * Read from the "isLocked" argument; initialize later ORs in isParentLocked, and getBundle
     * passes the result to the topic detail screen as "isLocked".
     */
    private var isCategoryLocked: Boolean = false
    private var isParentLocked: Boolean = false
    /**
     * True only when the screen was opened with "isFromCateg". It decides whether fetched topics
     * are saved to the database and whether handleSilentRefresh reloads from the database instead
     * of the base class path.
     */
    private var needSync = false

    /**
     * Captured in bindItems so onResultData can push new filter and sort values into these views
     * without rebinding the header; they stay null until the header has been bound once.
     */
    private var topicTypeIconView: ZPlatformViewData? = null
    private var topicTypeLabelView: ZPlatformViewData? = null
    private var topicSortLabelView: ZPlatformViewData? = null

    /**
     * Permission list of the opened category; getBundle treats null as allowing responses.
     */
    private var categPerm: List<String>? = null
    /**
     * Null means no type filter. When non-null it is sent to the repository and DAO queries, and
     * bindListItem hides the per-row type icon because every row shares that type.
     */
    private var currentTopicType: String? = null
    private var currentTopicTypeIconRes: Int? = null
    private var currentTopicTypeIconColor: Int? = null
    private var currentTopicTypeLabelRes: Int? = null
    private var currentTopicSortLabelRes: Int? = null
    /**
     * Status filter chosen in the topic filter picker, sent along with the type to getTopics and
     * checkConditionAndGetTopics.
     */
    private var currentTopicStatus:  String? = null
    /**
     * Built lazily by getMapForSortOption and reused afterwards.
     */
    private var sortOptionsMap: LinkedHashMap<String, String>? = null
    private var parentCategoryId: String? = null
    private var titleToShow = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title)

    /**
     * Result of the last page load; once false, load-more requests are ignored in
     * getZPlatformListData.
     */
    private var isLoadMoreAvailable = false
    /**
     * One-shot flag: set by handleSilentRefresh and cleared by the next getZPlatformListData,
     * which then reads topics from the database.
     */
    private var silentRefresh = false
    private var listType: String? = null
    private var searchCategory: String? = null
    /**
     * Set only when listType is "stickyPosts" and passed to getTopics.
     */
    private var isSticky = false
    /**
     * Taken from the "userId" argument and passed first to getTopics; while set, the filter picker
     * is told not to offer status filtering.
     */
    private var userIdToCheckPost: String? = null
    /**
     * One of the keys of the sort option map, or null; while null, the sort picker receives no
     * pick-list data.
     */
    private var currentTopicSortOption: String? = null


    /**
     * Page size. fromIdx advances by this amount, e.g. 1 to 26 after the first page. A
     * database-loaded list of at least this many rows is assumed to have more.
     */
    override fun getLoadMoreOffset(): Int = 25

    /**
     * Creates the map on first use and caches it. LinkedHashMap keeps the insertion order for the
     * picker. These keys are the same ones changeSortLabelValue maps back to labels.
     */
    private fun getMapForSortOption(): LinkedHashMap<String, String> {
        if (sortOptionsMap == null) {
            sortOptionsMap = LinkedHashMap()
            sortOptionsMap!!["122333"] = deskCommonUtil.getString(context, R.string.DeskPortal_Label_SortOption_relevance)
            sortOptionsMap!!["122334"] = deskCommonUtil.getString(context, R.string.DeskPortal_Label_SortOption_publish_date_new)
            sortOptionsMap!!["122335"] = deskCommonUtil.getString(context, R.string.DeskPortal_Label_SortOption_publish_date_old)
        }
        return sortOptionsMap!!
    }

    /**
     * Binds the floating header once the base class has bound its own items.
     */
    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindItems(data, items)

        for (i in items) {
            when (i.key) {
                "zpTagHeader" -> {
                    i.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_tags_header, selectedTag))
                    // The tag header is hidden whenever no tag is selected.
                    i.isHide = selectedTag.isNullOrEmpty()
                }
                "zpTopicTypeIcon" -> {
                    // Keeps the view so a later type-filter result can change its icon and colour
                    // in place.
                    topicTypeIconView = i
                    // initialize sets a default icon resource, so a null placeholder only appears
                    // if binding happens before initialize.
                    i.setImageData( placeHolderIcon = currentTopicTypeIconRes?.let {
                        deskCommonUtil.getDrawable(context, it)
                    })

                    // The colour is applied only when one is known; otherwise the view keeps its
                    // current colour.
                    currentTopicTypeIconColor?.let {
                        i.dataColor = it
                    }
                }
                "zpTopicTypeLabel" -> {
                    // Kept for onResultData, which rewrites its text when the type or status
                    // filter changes.
                    topicTypeLabelView = i
                    i.setData(currentTopicTypeLabelRes?.let {
                        deskCommonUtil.getString(context, it)
                    })
                }
                "zpSortTypeLabel" -> {
                    // Kept for onResultData, which rewrites its text when the sort option changes.
                    topicSortLabelView = i
                    i.setData(currentTopicSortLabelRes?.let {
                        deskCommonUtil.getString(context, it)
                    })
                }
                "zptopicfilter" -> {
                    i.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,  R.drawable.zdp_ic_action_filter))
                }
                "zpSortDownArrow" -> {
                    i.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,  R.drawable.zdp_ic_arrow_down))
                }
            }
        }

        return items
    }



    /**
     * Binds one list row. Placeholder rows created in onError carry a patternKey and no topic, so
     * they are routed to the error-state binding instead.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        if (data.patternKey != null) {
            // Only "zpNoDataPattern" maps to the no-data state; any other pattern key, such as
            // "zpNoNetworkPattern", shows the network error state.
            return super.bindDataError(
                if (data.patternKey == "zpNoDataPattern") ZPlatformUIProtoConstants.ZPUIStateType.noData
                else ZPlatformUIProtoConstants.ZPUIStateType.networkError, items
            )
        } else {

            // A non-topic row without a pattern key is returned unchanged.
            val entity = data.data as? TopicEntity
            if (entity != null) {
                var categoryName: String? = null
                // The category name is looked up only when listing across all categories (null or
                // the "-1" default set in initialize). Inside a single category, the category view
                // and its separator are hidden.
                if (categoryId==null || categoryId == "-1") {
                    categoryName = communityDB.deskCommunityCategoryDAO().getCategoryName(entity.categoryId)
                }
                for (i in items) {
                    when (i.key) {
                        "zpUserImage" -> {
                            val imgUrl = entity.creator?.photoURL
                            i.setImageData(deskCommonUtil.getPlaceHolderText(entity.creator?.name), null, imgUrl)
                        }
                        "zpCommunityContent" -> {
                            i.setData(entity.subject?.trim())
                        }
                        "zpStatus" -> {
                            // Spaces in the label become underscores before lookup, e.g. a label
                            // "A B" is looked up as "A_B".
                            i.setData(CommunityUtil.getInstance().getCommunityStatusLabel(context, entity.label?.replace(" ", "_")))
                            i.dataColor = Color.parseColor("#0071E5")
                        }
                        "zpStatusHolder" -> {
                            // Hidden for a missing label or the "NOSTATUS" label.
                            i.isHide = entity.label == null || entity.label == "NOSTATUS"
                        }
                        "likeHolder" -> {
                            // Hidden only when the count is known and zero; a null count leaves
                            // the holder visible.
                            i.isHide = entity.likeCount != null && entity.likeCount!!.toInt() == 0
                        }
                        "zpLikeCount" -> {
                            i.setData(deskCommonUtil.getFormattedCount(entity.likeCount))
                        }
                        "commentHolder" -> {
                            i.isHide = entity.commentCount != null && entity.commentCount!!.toInt() == 0
                        }
                        "zpCommentCount" -> {
                            i.setData(deskCommonUtil.getFormattedCount(entity.commentCount))
                        }
                        "zpFirstSeparator" -> {
                            // Hidden under a type filter, together with the row type icon.
                            i.isHide = currentTopicType != null
                        }
                        "zpTopicTypeIcon" -> {
                            i.isHide = currentTopicType != null
                            // When no drawable and colour pair is returned for this type, the icon
                            // keeps whatever image it had.
                            val pair = CommunityUtil.getInstance().getTopicTypeDrawableAndColor(entity.type)
                            pair?.let {
                                i.setImageData(
                                    placeHolderIcon = deskCommonUtil.getDrawable(context, pair.first),
                                )
                                i.dataColor = pair.second
                            }
                        }
                        "zpCategory" -> {
                            i.isHide = categoryName == null
                            i.setData(categoryName)
                        }
                        "zpCategorySeparator" -> {
                            i.isHide = categoryName == null
                        }
                        "zpDate" -> {
                            // Uses the latest comment time when present, else the creation time.
                            // The value is converted for display, then turned into elapsed-time
                            // text.
                            val displayTime = deskCommonUtil.getDisplayTime(
                                context,
                                entity.latestCommentTime ?: entity.createdTime
                            )
                            i.setData(
                                deskCommonUtil.calculateTimeElapsed(
                                    context,
                                    displayTime
                                )
                            )
                        }
                        "zpFollowIcon" -> {
                            i.isHide = true
                            i.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_view))
                            if (entity.likeCount != null) {
                                i.isHide = false
                            }
                        }
                        "zpFollowCount" -> {
                            i.setData(deskCommonUtil.getFormattedCount(entity.viewCount))
                        }
                        "viewHolder" -> {
                            // Same rule as the like and comment holders: hidden only for a known
                            // zero.
                            i.isHide = entity.viewCount != null && entity.viewCount!!.toInt() == 0
                        }
                        "zpLikeIcon" -> {
                            i.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_like))
                        }
                        "zpCommentIcon" -> {
                            i.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_comment))
                        }
                    }
                }
                return items
            }
            return items
        }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Set before dispatch for every action, so it becomes null when the action's data is not a
        // topic row.
        selectedTopic = (data as? ZPlatformContentPatternData)?.data as? TopicEntity
        when(actionKey){
            "zpListAction" -> {
                // In search mode a row tap logs a search click event and opens topic detail here;
                // otherwise the base class handles the tap.
                if (isSearchEnabled) {
                    triggerAnEvent(
                        ZDeskEvents.ScreenName.COMMUNITY_TOPICS_LIST,
                        ZDeskEvents.Event.CLICK,
                        ZDeskEvents.SourceOfTheEvent.COMMUNITY_SEARCH,
                        ZDeskEvents.ActionName.COMMUNITY_TOPIC_LIST_CLICK,
                        selectedTopic?.id,
                        selectedTopic?.subject
                    )
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke().add().setNavigationKey("communityTopicDetailScreen").passData(getBundle(actionKey)).build())
                } else
                    super.doPerform(actionKey, data)
            }
            "topicFilter" -> {
                // The picker is opened with the action key as request key, so its answer comes
                // back to onResultData under "topicFilter".
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().setRequestKey(actionKey).add().passData(getBundle(actionKey)).build())
            }
            "sortFilter" -> {
                // Same pattern as the filter picker; the result returns under "sortFilter".
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .setRequestKey(actionKey).add().passData(getBundle(actionKey))
                        .build()
                )
            }
            else -> {
                super.doPerform(actionKey, data)
            }
        }
    }

    /**
     * Adds per-action extras to the base class bundle.
     */
    override fun getBundle(actionKey: String): Bundle {
        var bundle = super.getBundle(actionKey)
        when (actionKey) {
            "zpListAction" -> {
                bundle.putBoolean(
                    ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, isSearchEnabled
                )
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                // Lock state and permission are added only when the screen was opened with
                // category data. Permission is true when there is no permission list or the list
                // contains "RESPOND".
                categData?.let {
                    bundle.putBoolean("isLocked", isCategoryLocked)
                    bundle.putBoolean("communityPermission",
                        categPerm == null || categPerm?.contains("RESPOND") == true)
                }
            }
            "sortFilter" -> {
                // The sort picker receives the option map, title and current selection only when a
                // sort option is set.
                currentTopicSortOption?.let {
                    bundle.putAll(zdpCommonUtil.getBundleForPickList(getMapForSortOption(), deskCommonUtil.getString(context, R.string.DeskPortal_Label_sory_by), it))
                }
            }
            "topicFilter" -> {
                bundle.putString("currentFilterStatus", currentTopicStatus)
                // Status filtering is offered only when not limited to one user's posts and not in
                // search mode.
                bundle.putBoolean("isStatusAllowed", userIdToCheckPost == null && !isSearchEnabled)
                // Also sent as "isUnRepliedPost", and true only when no tag is selected.
                bundle.putBoolean("isUnRepliedPost", selectedTag.isNullOrEmpty())
                bundle.putString("currentFilter", currentTopicType)
                bundle.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, isSearchEnabled)
            }
            "zpsearch" -> {
                // With a tag selected, the base bundle is replaced entirely by one holding just
                // the module and knowledge-base search category.
                if (selectedTag != null) {
                    bundle = Bundle().apply {
                        putString("currentModule", currentModuleId)
                        putString("kbSearchCategoryId", currentKBSearchCategory)
                    }
                }
            }
        }
        return bundle
    }

    /**
     * Appends one loaded page to the cache and hands only that page to onListSuccess. fromIdx 1
     * marks a first page, so the cache is cleared first.
     */
    private fun convertDataAndRenderList(
        topicsLis: List<TopicEntity>,
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        isLoadMoreAvail: Boolean,
        isBgRefreshing: Boolean
    ) {
        if (fromIdx == 1) {
            currentListData.clear()
        }
        isLoadMoreAvailable = isLoadMoreAvail
        val arrayList = ArrayList<ZPlatformContentPatternData>()
        topicsLis.forEach {
            // Each topic is wrapped with its id as the row key and the entity as row data.
            arrayList.add(ZPlatformContentPatternData(it.id, it))
        }
        currentListData.addAll(arrayList)
        // Background refreshes have already set fromIdx, so it is not advanced again. E.g. a
        // normal first page of 25 moves fromIdx from 1 to 26.
        if (!isBgRefreshing)
            fromIdx += getLoadMoreOffset()
        onListSuccess.invoke(arrayList)
        // Load-more is enabled or disabled after the rows are delivered, using the page's flag.
        uiHandler?.enableLoadMore(isLoadMoreAvailable)
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // A plain (non-load-more) request with cached rows replays the cache without fetching.
        // This is why every reload path empties currentListData first.
        if (!isLoadMore && currentListData.isNotEmpty()) {
            onListSuccess.invoke(currentListData)
            return
        }

        // Load-more requests are ignored once the last page reported no more data.
        if (isLoadMore && !isLoadMoreAvailable) return
        noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_no_topics
        noDataErrorDescRes = ""

        // Network result handler: stops the toolbar progress, then renders the page.
        val onSuccess: (List<TopicEntity>, Boolean, Boolean) -> Unit = { topicsLis, isLoadMoreAvailable, isBgRefreshing ->
            showHideToolbarProgress(false)
            convertDataAndRenderList(topicsLis, onListSuccess, isLoadMoreAvailable, isBgRefreshing)
        }

        // Search results are rendered only if the string they were fetched for still equals
        // searchString, so a late reply to an older query cannot overwrite newer results.
        val onSearchSaveSuccess: (List<TopicEntity>, Boolean, Boolean, String) -> Unit = {topicsLis, isLoadMoreAvailable, isBgRefreshing, currentSearchString ->
            showHideToolbarProgress(false)
            if (searchString == currentSearchString)
                convertDataAndRenderList(topicsLis, onListSuccess, isLoadMoreAvailable, isBgRefreshing)
        }

        // On the first page, code 104 shows one no-data placeholder row and collapses the header.
        // Code 101 shows a network placeholder row only when nothing is listed yet; otherwise it
        // reports failure and keeps the rows. Code 106 on the first page clears the cache and
        // reports failure. Every other error only disables load-more.
        val onError: (ZDPortalException) -> Unit = {
            if (fromIdx == 1 && it.errorCode == 104){
                currentListData.clear()
                onListSuccess.invoke(arrayListOf(ZPlatformContentPatternData("", null, "zpNoDataPattern")))
                uiHandler?.setExpanded(false, true)
            } else if (it.errorCode == 101) {
                if (currentListData.isEmpty()) {
                    onListSuccess.invoke(arrayListOf(ZPlatformContentPatternData("", null, "zpNoNetworkPattern")))
                } else {
                    invokeOnFail(onFail, it, true)
                }
            }
            else if (fromIdx == 1 && it.errorCode == 106) {
                currentListData.clear()
                invokeOnFail(onFail, it)
            }
            else {
                uiHandler?.enableLoadMore(false)
            }
        }


        if (isSearchEnabled) {
            // A blank or missing search string counts as no search.
            val trimmedSearch = searchString?.takeIf { it.isNotBlank() }
            if (trimmedSearch != null) {
                noDataErrorImg = R.drawable.zdp_ic_error_search
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDescRes = ""
                // Non-empty search sets the no-matching-results empty state first, so that state
                // is shown if the search returns nothing.
                communityRepository.searchTopics(
                    trimmedSearch,
                    fromIdx,
                    currentTopicType,
                    searchCategory,
                    currentTopicSortOption,
                    onSearchSaveSuccess,
                    onError
                )
            } else {
                // With no search text, nothing is fetched and the "start searching" empty state is
                // shown instead.
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_your_search_ends
                noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Label_start_search)
                noDataErrorImg = R.drawable.zdp_ic_start_search
                noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            }
        } else {
            // Silent refresh reads cached topics for the current category, type and status.
            // fromIdx is set past them, e.g. 30 rows give fromIdx 31 and load-more enabled since
            // 30 ≥ 25. The rows are passed as a background refresh so fromIdx is not advanced
            // twice.
            if (silentRefresh) {
                silentRefresh = false
                val topicsLis = communityDB.deskTopicDAO()
                    .checkConditionAndGetTopics(categoryId, currentTopicType, currentTopicStatus)
                fromIdx = topicsLis.size + 1
                convertDataAndRenderList(topicsLis, onListSuccess, topicsLis.size >= getLoadMoreOffset(), true)
            } else {
                // Normal network fetch from fromIdx; results are saved to the database only when
                // needSync is set.
                communityRepository.getTopics(
                    userIdToCheckPost,
                    categoryId,
                    isSticky,
                    currentTopicType,
                    currentTopicStatus,
                    null,
                    null,
                    from = fromIdx,
                    saveToDb = needSync,
                    tag = selectedTag,
                    onSuccess = onSuccess,
                    onFailure = onError
                )
            }
        }
    }

    /**
     * With needSync, empties the cache and marks the next list load as a database read from the
     * first row. Otherwise the base class behaviour applies.
     */
    override fun handleSilentRefresh() {
        if (needSync) {
            currentListData.clear()
            silentRefresh = true
            fromIdx = 1
            uiHandler?.refresh()
        } else {
            super.handleSilentRefresh()
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Set before the base initialize so "-1", the all-categories value checked in
        // bindListItem, is in place; category arguments below may replace it.
        categoryId = "-1"
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)

        // Defaults apply only when no value is present yet, e.g. restored state.
        currentTopicTypeLabelRes = currentTopicTypeLabelRes ?: R.string.DeskPortal_Community_topic_filterLabel
        currentTopicTypeIconRes = currentTopicTypeIconRes ?: R.drawable.zdp_ic_topic_type
        currentTopicTypeIconColor = CommunityUtil.getInstance().getTopicTypeDrawableAndColor(currentTopicType).second

        arguments?.apply {
            // Category JSON, when given, supplies the category id, screen title and permissions,
            // and syncs the side menu to this category and its parent.
            getString("categData")?.let { categ ->
                categData = gson.fromJson(categ, CommunityCategoryEntity::class.java)
                categData?.apply {
                    categoryId = id
                    titleToShow = name
                    categPerm = permissions
                    screenTitle = name
                    syncCategIdToSideMenu(categData?.parentCategoryId, categoryId)
                }
            }
        }
        searchCategory = arguments?.getString("communitySearchCategoryId")
        // An explicit "communityCategId" argument wins over the id from category JSON.
        arguments?.getString("communityCategId")?.let {
            categoryId = it
        }
        arguments?.getString("communityParentCategId")?.let {
            parentCategoryId = it
        }
        arguments?.let {
            isCategoryLocked = it.getBoolean("isLocked")
        }
        arguments?.let {
            isParentLocked = it.getBoolean("isParentLocked")
        }
        arguments?.getString("listType")?.also {
            listType = it
            // The announcement preset applies only without a saved instance bundle, so a restored
            // filter choice is not overwritten.
            if (listType == "ANNOUNCEMENT") {
                savedInstanceBundle ?: run {
                    currentTopicType = "ANNOUNCEMENT"
                    CommunityUtil.getInstance().getTopicTypeDrawableAndColor(currentTopicType)?.let { pair ->
                        currentTopicTypeIconRes = pair.first
                        currentTopicTypeIconColor = pair.second
                    }
                    currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_announcement
                }
            } else if (listType == "stickyPosts") {
                isSticky = true
            }
        }

        arguments?.getString("userId")?.let { userId ->
            userIdToCheckPost = userId
        }

        // The argument's sort option is used only when none is set yet; the sort label resource is
        // updated to match.
        if (currentTopicSortOption == null) {
            arguments?.getString("sortOption")?.let { sortOption ->
                currentTopicSortOption = sortOption
                changeSortLabelValue()
            }
        }
        selectedTag = arguments?.getString("selectedTag")


        needSync = arguments?.getBoolean(
            "isFromCateg",
            false
        ) ?: false

        // Parent lock counts as locked, and the combined value is set before onSuccess is invoked.
        isLocked = isCategoryLocked || isParentLocked
        onSuccess.invoke()

        isCategoryLocked = isCategoryLocked || isParentLocked
        titleToShow = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title)

        screenTitle = titleToShow
        // Segments are rendered only after all filter, sort and label state is set, so the first
        // bind sees final values.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        // Add-topic results are always subscribed to; search-string results only in search mode.
        navHandler?.subscribeForResult("addTopicRes")
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.COMMUNITY_ID)
        }
        // Later community searches are scoped to the category this screen shows.
        currentCommunitySearchCategory = categoryId

    }

    /**
     * Handles picker and screen results after the base class has seen them.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey){
            "addTopicRes" -> {
                // With needSync, cached topics of the category are deleted and the first page is
                // refetched into the database. A silent refresh then rebuilds the list from the
                // database whether the fetch succeeds or fails.
                data ?: return
                if (needSync) {
                    communityDB.deskTopicDAO().deleteTopics(categoryId)
                    communityRepository.getTopics(
                        userIdToCheckPost,
                        categoryId,
                        isSticky,
                        currentTopicType,
                        currentTopicStatus,
                        null,
                        null,
                        from = 1,
                        tag = selectedTag,
                        saveToDb = needSync,
                        onSuccess = { _, _, _ ->
                            handleSilentRefresh()
                        },
                        onFailure = {
                            handleSilentRefresh()
                        }
                    )
                } else {
                    handleSilentRefresh()
                }
            }
            "topicFilter" -> {
                data?.let {
                    // A result without "currentFilter" changes nothing.
                    var filter = it.getString("currentFilter")
                    if (filter != null) {
                        val newStatus = it.getString("currentFilterStatus")

                        currentTopicTypeIconRes = R.drawable.zdp_ic_topic_type
                        triggerAnEvent(
                            ZDeskEvents.ScreenName.COMMUNITY_TOPICS_LIST,
                            ZDeskEvents.Event.CLICK,
                            null,
                            ZDeskEvents.ActionName.COMMUNITY_TOPIC_LIST_FILTER_CHANGE,
                            null,
                            filter
                        )
                        // "ALLTOPICS" maps to a null type, meaning no type filter.
                        when (filter) {
                            "ALLTOPICS" -> {
                                currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_filterLabel
                                // All topics means no type filter
                                filter = null
                            }
                            "ANNOUNCEMENT" -> currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_announcement
                            "QUESTION" -> currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_question
                            "PROBLEM" -> currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_problem
                            "IDEA" -> currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_idea
                            "DISCUSSION" -> currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_discussion
                            "UNREPLIEDPOSTS" -> currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_status_UNREPLIEDPOST
                        }
                        // The icon and colour follow the chosen type when a pair exists for it;
                        // otherwise the generic icon set above stays with the previous colour.
                        CommunityUtil.getInstance().getTopicTypeDrawableAndColor(filter)?.let { pair ->
                            currentTopicTypeIconRes = pair.first
                            currentTopicTypeIconColor = pair.second
                        }
                        // The list reloads only when type or status actually changed. The
                        // comparison runs before currentTopicType is reassigned, and the icon view
                        // is updated only on a type change.
                        if (filter != currentTopicType || newStatus != currentTopicStatus) {
                            val segmentChanges: ArrayList<ZPlatformViewData> = arrayListOf()
                            topicTypeLabelView?.let {
                                it.setData(currentTopicTypeLabelRes?.let{ it1 ->
                                    deskCommonUtil.getString(context, it1)
                                })
                                segmentChanges.add(it)
                            }
                            if (filter != currentTopicType) {
                                topicTypeIconView?.let {
                                    it.setImageData(placeHolderIcon = currentTopicTypeIconRes?.let { it1 -> deskCommonUtil.getDrawable(context, it1) })
                                    currentTopicTypeIconColor?.let { it1 -> it.dataColor = it1 }
                                    segmentChanges.add(it)
                                }
                            }

                            currentTopicType = filter
                            currentTopicStatus = newStatus
                            fromIdx = 1
                            // A new list replaces the cache so the refresh below cannot replay old
                            // rows.
                            currentListData = arrayListOf()
                            uiHandler?.refresh()
                            // Only the header views that changed are sent for redraw.
                            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader, segmentChanges)
                        }
                    }
                }
            }
            "sortFilter" -> {
                val selectedId = data?.getString("selectedId")
                // Nothing is reloaded when the same sort option is picked again.
                if (currentTopicSortOption != selectedId) {
                    currentTopicSortOption = data?.getString("selectedId")
                    // The label resource is recomputed before the header view is updated below.
                    changeSortLabelValue()
                    fromIdx = 1
                    currentListData = arrayListOf()
                    uiHandler?.refresh()
                    topicSortLabelView?.let {
                        it.setData(currentTopicSortLabelRes?.let{ it1 -> deskCommonUtil.getString(context, it1)})
                        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader, it)
                    }
                }
            }
            ZDPCommonConstants.COMMUNITY_ID -> {
                val searchStrRes = data?.getString("searchString")
                // A changed search string resets paging and the cache, then reloads with the new
                // string.
                if (searchStrRes != searchString) {
                    searchString = searchStrRes
                    fromIdx = 1
                    currentListData.clear()
                    uiHandler?.refresh()
                }
            }
        }
    }

    override fun retryAction() {
        super.retryAction()
        // Refreshes after the base retry so the list request runs again from the current fromIdx.
        uiHandler?.refresh()
    }

    /**
     * Maps a sort key back to its label. Any other value, including null, shows the relevance
     * label.
     */
    private fun changeSortLabelValue() {
        currentTopicSortLabelRes = when (currentTopicSortOption) {
            "122334" -> R.string.DeskPortal_Label_SortOption_publish_date_new
            "122335" -> R.string.DeskPortal_Label_SortOption_publish_date_old
            else -> R.string.DeskPortal_Label_SortOption_relevance
        }
    }
}
