/*
 * Loads knowledge-base articles and binds them to the platform list UI. initialize reads the
 * arguments into categoryId, searchCategory, articleType and selectedTag, and sets the empty-state
 * resources. getZPlatformListData then picks one repository call from those fields or the current
 * search string and sends results to checkAndRenderList. checkAndRenderList turns articles into
 * rows, keeps them in currentListData, advances fromIdx and switches load-more. onResultData
 * resets fromIdx and the cached rows when a new search string arrives and asks the UI to refresh,
 * and doPerform opens an article's detail screen on tap.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.utils.KBUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class ArticlesListBinder @JvmOverloads constructor(
    c: Context,
    var articleType: String? = null,
    var articleData: KBArticleEntity? = null,
    articleLocale: String = KBUtil.getInstance().getLocaleToSend(c),
    var canHideSideMenu: Boolean = false,
    var onArticlesLoaded: ((Boolean) -> Unit)? = null
) : ArticlesListBaseBinder(
    c, articleLocale
) {

    /**
     * "-1" means no category: getZPlatformListData then falls through to the search path, and
     * initialize skips setSearchCategory.
     */
    private var categoryId = "-1"

    /**
     * Set only by checkAndRenderList and read by getZPlatformListData to decide whether a
     * load-more request is sent at all.
     */
    private var isLoadMoreAvailable = false
    /**
     * Becomes true when any of the categoryId, kbSearchCategoryId, listType or selectedTag
     * arguments is present; initialize then raises limit and shows the top navigation bar.
     */
    private var isFullList = false

    /**
     * Page size passed only to getArticlesWithSortBy: 5 for the embedded list, 50 once isFullList
     * is set in initialize.
     */
    private var limit = 5
    private var searchCategory: String? = null

    /**
     * Shared success path for every repository call: builds one row per article, appends or
     * replaces the cached rows, moves the paging offset, then reports success or a no-data failure
     * and updates the load-more switch.
     */
    private fun checkAndRenderList(
        articleList: List<KBArticleEntity>,
        isLoadMoreAvail: Boolean,
        isBgRefreshing: Boolean,
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // Only the first article's root category is used, so an empty page leaves the search
        // category unchanged.
        if (articleList.isNotEmpty()) {
            setSearchCategory(articleList[0].getRootCategoryId(), categoryId)
        }

        val zPlatformContentPatternList = ArrayList<ZPlatformContentPatternData>()

        // A background refresh never turns load-more on, even when the repository reports more
        // pages.
        isLoadMoreAvailable = isLoadMoreAvail && !isBgRefreshing

        for (article in articleList) {
            zPlatformContentPatternList.add(
                ZPlatformContentPatternData(
                    article.getId(),
                    article
                )
            )
        }
        // Only the previous/next list gets the show-more row; its data is a String, not an
        // article, which is how bindListItem tells it apart.
        if (articleType == "prevNextArticles") {
            if (isLoadMoreAvail) {
                zPlatformContentPatternList.add(
                    ZPlatformContentPatternData(
                        "",
                        "",
                        "zpShowMorePattern"
                    )
                )
            } else {
                // With no more pages, the final row gets its own pattern. An empty list has no
                // final row and is left as it is.
                zPlatformContentPatternList.lastOrNull()?.patternKey =
                    "lastArticlePattern"
            }
        }

        // fromIdx of 1 marks a first page, so cached rows are replaced rather than added to;
        // onResultData and initialize both reset it to 1.
        if (fromIdx == 1) currentListData.clear()
        currentListData.addAll(zPlatformContentPatternList)

        // The offset grows by the article count, not the row count, so an extra show-more row is
        // not counted. For example, fromIdx 1 with 50 articles becomes 51.
        if (!isBgRefreshing) fromIdx += articleList.size

        // An empty page during a background refresh is dropped silently; otherwise it is reported
        // as error 104.
        if(zPlatformContentPatternList.isNotEmpty()) {
            listHasData = true
            onListSuccess(zPlatformContentPatternList)
            // The callback receives true when this batch held at least 5 articles; the other
            // batches are not counted.
            onArticlesLoaded?.invoke(articleList.size >= 5)
        }else if(!isBgRefreshing){
            invokeOnFail(onFail, ZDPortalException(104, "No data"))
        }
        // Runs in every case, so an empty or background result also switches load-more off.
        uiHandler?.enableLoadMore(isLoadMoreAvailable)
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // The tag header shows the selected tag in its label and is hidden when no tag or an empty
        // tag is selected.
        items.find { it.key == "zpTagHeader" }?.apply {
            setData(
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Label_tags_header,
                    selectedTag
                )
            )
            isHide = selectedTag.isNullOrEmpty()
        }
        return items
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        (data.data as? KBArticleEntity)?.let { article ->
            for (item in items) {
                // Fills each view by key from the article; keys not listed are left as they are.
                when (item.key) {
                    "zparticledescription" -> {
                        item.setData(article.getTitle())
                    }
                    "zparticleicon" -> {
                        item.setImageData(
                            null,
                            deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file)
                        )
                    }
                    "zpShowMoreLabel" -> {
                        item.setData(
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Label_show_more
                            )
                        )
                    }
                }
            }
        }
        // A row whose data is a String fails the article cast above, so it only gets the show-more
        // label here.
        data.data.let { item ->
            if (item is String) {
                items.find { it.key == "zpShowMoreLabel" }?.let {
                    it.setData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_show_more
                        )
                    )
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base class handles the action first. selectedArticle is then set for every action
        // and becomes null when the row holds no article.
        super.doPerform(actionKey, data)
        selectedArticle = (data as? ZPlatformContentPatternData)?.data as? KBArticleEntity
        when (actionKey) {
            "openArticleDetail" -> {
                triggerAnEvent(
                    ZDeskEvents.ScreenName.KB_ARTICLE_LIST,
                    ZDeskEvents.Event.CLICK,
                    ZDeskEvents.SourceOfTheEvent.ARTICLES_LIST,
                    ZDeskEvents.ActionName.KB_ARTICLE_CLICK,
                    selectedArticle?.getId(),
                    selectedArticle?.getTitle()
                )
                // The navigation carries the bundle from getBundle, so any extras added there for
                // this action travel with it.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.Builder().add()
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
        }
    }

    /**
     * For the show-more action, the base bundle gets the side-menu flag plus the category id of
     * articleData and the current title.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "zpShowMoreActionClicked" -> {
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                bundle.putString("categoryId",articleData?.getCategoryId())
                bundle.putString("categoryName",screenTitle)
            }
        }
        return bundle
    }


    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // A fresh, non-load-more request with cached rows replays them without calling the
        // repository.
        if (isLoadMore.not() && currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
        } else if (!isLoadMore || isLoadMoreAvailable) {
            Log.i("articlesList", "Search query loadmore check $searchString")
            // Cleared before every request; checkAndRenderList sets it again only when rows
            // arrive.
            listHasData = false

            val onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit =
                { summaryList: List<KBArticleEntity>, isLoadMoreAvailable: Boolean, isBgRefreshing: Boolean ->
                    checkAndRenderList(
                        summaryList,
                        isLoadMoreAvailable,
                        isBgRefreshing,
                        onListSuccess,
                        onFail
                    )
                }

            // Failures split three ways. A code-101 error with rows shown is reported with the
            // extra true flag. A failure on a later page with rows shown only disables load-more.
            // Any other failure clears the cache and reports the error.
            val onFailure: (ZDPortalException?) -> Unit = { e: ZDPortalException? ->
                handleListError(onFail, e)
                // 101: network failure while data is already shown
                if (currentListData.isNotEmpty() && e?.errorCode == 101) {
                    invokeOnFail(onFail, e, true)
                } else if (currentListData.isNotEmpty() && fromIdx != 1) {
                    uiHandler?.enableLoadMore(false)
                } else {
                    currentListData.clear()
                    invokeOnFail(onFail, e)
                }
            }

            // Request order: a matching articleType wins, then a selected tag, then a category,
            // and search runs last.
            when (articleType) {
                "recentArticles",
                "popularArticles",
                -> {
                    // articleType cannot be null here because the branch matched one of two
                    // strings.
                    kbRepository.getArticlesWithSortBy(
                        categoryId,
                        fromIdx,
                        limit,
                        articleType!!,
                        onSuccess,
                        onFailure
                    )
                    return
                }
                "prevNextArticles" -> {
                       // Previous/next articles ignore fromIdx and limit; the title becomes the
                       // article's category name when it has one.
                       articleData?.let { article ->
                           article.getCategoryName()?.let { screenTitle = it }
                       }
                       // Copies the constructor flag into the base field, which getBundle later
                       // puts into the show-more bundle.
                       isHideSideMenu = canHideSideMenu
                       kbRepository.getPrevNextArticles(
                           articleData,
                           onSuccess,
                           onFailure
                       )
                    return
                }

                else -> {}
            }
            // A tag takes priority over the category: with a tag set, getArticles is never called.
            selectedTag?.let { tag ->
                kbRepository.getArticlesByTags(
                    categoryId,
                    tag,
                    fromIdx,
                    onSuccess,
                    onFailure
                )
            } ?: run {
                if (categoryId != "-1") {
                    kbRepository.getArticles(categoryId, fromIdx, onSuccess, onFailure)
                } else {
                    // A blank query is treated like no query.
                    val search = searchString?.ifBlank { null }
                    if (search != null) {
                        // Empty-state resources switch to the no-match search variants before the
                        // request, so a later no-data state uses them.
                        noDataErrorImg = R.drawable.zdp_ic_error_search

                        noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                        noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results
                        noDataErrorDescRes = ""
                        kbRepository.searchArticles(
                            search,
                            fromIdx,
                            searchCategory,
                            false,
                            { articles, isLoadMoreAvailable, isBgRefreshing, searchQuery ->
                                // Ignore results for an outdated search query
                                if (searchString == searchQuery) {
                                    checkAndRenderList(articles, isLoadMoreAvailable, isBgRefreshing, onListSuccess, onFail)
                                }
                            },
                            onFailure
                        )
                    } else {
                        Log.i("articlesList", "Search query else run")
                        // With no query, no request is sent; the start-search empty state is set
                        // and noData is reported straight away.
                        noDataErrorImg = R.drawable.zdp_ic_start_search

                        noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                        noDataErrorHeaderRes = R.string.DeskPortal_errormsg_your_search_ends
                        noDataErrorDescRes = deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_start_search
                        )
                        onFail(ZPUIStateType.noData)
                    }
                }
            }
        }
    }

    /**
     * Sets the empty-state resources, resets paging, reads the arguments, then chooses which
     * segments to render and subscribes for search results.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_no_articles
        // After a locale change, the locale is read again and the empty state names the language
        // whose articles are missing.
        if (isLocaleChanged) {
            articleLocale = KBUtil.getInstance().getLocaleToSend(c)
            noDataErrorImg = R.drawable.zdp_ic_lang_error
            noDataErrorImgDark = R.drawable.zdp_ic_lang_error_night
            noDataErrorDescRes = deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Helpcenter_articles_not_available_for_lang,
                zdpCommonUtil.getLanguageFromLocale(articleLocale)
            )
        } else {
            noDataErrorDescRes = ""
            noDataErrorImg = R.drawable.zdp_ic_no_article

            noDataErrorImgDark = R.drawable.zdp_ic_no_article_night
        }
        onSuccess()
        // Every initialize starts paging again from the first page.
        fromIdx = 1

        // Arguments are read only without saved state; on restore, the fields keep their previous
        // values.
        if (savedInstanceBundle == null) {
            screenTitle =
                deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_helpcenter_title)
            arguments?.getString("categoryId")?.let {
                categoryId = it
                isFullList = true
            }
            arguments?.getString("kbSearchCategoryId")?.let {
                searchCategory = it
                isFullList = true
            }
            arguments?.getString("listType")?.let {
                articleType = it
                isFullList = true
            }
            // screenTitle is passed as the default, so a missing categoryName keeps the
            // help-center title.
            arguments?.getString(
                "categoryName",
                screenTitle
            )?.let {
                screenTitle = it
            }
               arguments?.getString("selectedTag")?.let {
                selectedTag = it
                isFullList = true
            }
        }
        if (isFullList) {
            limit = 50
            listUIHandler.renderSegmentUI(ZPSegmentType.topNavigationBar)
            // The floating header, which bindItems fills with the tag label, is rendered only for
            // tag lists.
            if (selectedTag != null) {
                listUIHandler.renderSegmentUI(ZPSegmentType.floatingHeader)
            }
        }
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        // Subscribing for KB_ID results is what lets onResultData receive new search strings.
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.KB_ID)
        }
        // With a real category, that id is passed as both arguments of setSearchCategory.
        categoryId.takeIf { it != "-1" }?.let { setSearchCategory(it, it) }
    }

    /**
     * Reacts only to a changed search string; the same string again does nothing.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            ZDPCommonConstants.KB_ID -> {
                val search = data?.getString("searchString")
                if (search != searchString) {
                    fromIdx = 1
                    searchString = search
                    // Clearing the cache stops getZPlatformListData from replaying old rows, and
                    // fromIdx 1 makes the next page replace them.
                    currentListData.clear()
                    uiHandler?.refresh()
                }
            }
        }
    }

    /**
     * Returns a fixed 50 whatever limit is, including when limit is 5.
     */
    override fun getLoadMoreOffset(): Int {
        return 50
    }
}
