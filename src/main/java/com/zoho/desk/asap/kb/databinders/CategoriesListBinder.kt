/*
 * Shows a knowledge-base category list: the root categories of the help center, or the child
 * categories of one category, with popular and recent article sections under the children.
 * initialize reads the launch arguments and sets the title and no-data messages.
 * getZPlatformListData then fetches categories through the repository; it first resolves a
 * permalink to a category id when the screen was opened that way. Category rows are kept in
 * currentListData and re-served from there. The two article sections are fetched in parallel with
 * a dispatcher group, cached, and appended after the categories. doPerform and getBundle turn taps
 * into navigation to sub-category, article-list or article-detail screens.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class CategoriesListBinder(c: Context) : ZDPKBBaseBinder(c) {
    /**
     * Single repository that serves every category and article request made by this binder.
     */
    private var kbRepository = KBAPIRepo.getInstance(c)

    /**
     * Category last tapped, or the single root category used for auto-navigation; getBundle reads
     * it to fill the next screen's arguments.
     */
    private var selectedCategory: KBCategoryEntitiy? = null

    /**
     * Non-null when this screen lists the children of one category. It switches paging, event
     * names, row icons and whether article sections are shown.
     */
    private var categoryId: String? = null
    private var parentCategoryId: String? = null
    /**
     * Only set when the locale changed on a child screen not opened by permalink. It makes
     * checkAndFetchCategories load the root category before the requested one.
     */
    private var rootCategId: String? = null
    private var parentCategName = ""
    private var sectionsCount = 0

    /**
     * Article section caches, each holding a header row, up to 5 articles and an optional
     * show-more row. They are cleared on locale change so the next list load fetches them again.
     */
    private var popularArticlesData = ArrayList<ZPlatformContentPatternData>()
    private var recentArticlesData = ArrayList<ZPlatformContentPatternData>()

    private var categoryPermaLink: String? = null
    /**
     * uniqueId of the tapped show-more row ("popularArticles" or "recentArticles"), sent to the
     * article list as listType.
     */
    private var currentList: String? = null
    /**
     * Updated from the hasMore flag of each category page; a load-more request is ignored while it
     * is false.
     */
    private var isLoadMoreAvailable = false
    /**
     * Root categories are paged 50 at a time, matching the page size passed to getRootCategories
     * and the fromIdx step of 50. Child lists keep the base offset.
     */
    override fun getLoadMoreOffset(): Int {
        return if (categoryId != null) super.getLoadMoreOffset() else 50
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean,
    ) {
        // A network load happens only for load-more or when nothing is cached yet. Otherwise the
        // cached rows are replayed so a re-render does no request.
        if (isLoadMore || currentListData.isEmpty()) {
            // With a permalink, the category is resolved first so that categoryId is set before
            // any child fetch. Without one, the children or root categories are fetched directly.
            categoryPermaLink?.let {
                kbRepository.getCategoryWithPermaLink(
                    it,
                    { category ->
                        categoryId = category.id
                        // A category with sections lists its children here; one without sections
                        // is handed to checkAndPassOn, which replaces this screen with the article
                        // list when the locale is unchanged.
                        if (category.sectionsCount!!.toInt() > 0) {
                            checkAndFetchCategories(onListSuccess, onFail, isLoadMore)
                        } else {
                            checkAndPassOn(category.sectionsCount!!.toInt(), category.id!!)
                        }

                    },
                    { e ->
                        invokeOnFail(onFail, e)
                    }
                )
            } ?: checkAndFetchCategories(onListSuccess, onFail, isLoadMore)
        } else {
            onListSuccess(currentListData)
            // Article sections are appended again after the replayed categories, from cache if
            // they are already filled.
            checkAndFetchSubList()
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_categories
        // After a locale change the cached article sections are dropped and listHasData is reset.
        // The empty-state texts are switched to ones that name the current language.
        if (isLocaleChanged) {
            noDataErrorImg = R.drawable.zdp_ic_lang_error
            noDataErrorImgDark = R.drawable.zdp_ic_lang_error_night
            noDataErrorDescRes =
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Helpcenter_categories_not_available_for_lang,
                    zdpCommonUtil.getLanguageFromLocale(latestLocale),
                )
            popularArticlesData.clear()
            recentArticlesData.clear()
            listHasData = false
            // Only a child screen opened by id, not by permalink, looks up its root category in
            // the in-memory database.
            if (categoryPermaLink == null && parentCategoryId != null) {
                rootCategId =
                    DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context).deskKBDAO()
                        .getParentCategId(categoryId)
            }
            screenTitle =
                deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title)
        } else {
            noDataErrorDescRes = ""
        }

        // Arguments are read only on a fresh start; when state is restored, the fields and title
        // set earlier are kept.
        if (savedInstanceBundle == null) {
            arguments?.let {
                (it.getString("kbPermaLink")?.let { permalink ->
                    categoryPermaLink = permalink
                    triggerAnEvent(
                        ZDeskEvents.ScreenName.KB_SUB_CATEGORIES,
                        ZDeskEvents.Event.LAUNCH,
                        ZDeskEvents.SourceOfTheEvent.KB_LAUNCH_WITH_PERMA_LINK,
                        null,
                        null,
                        permalink
                    )
                })
            }
            arguments?.let {
                (it.getString("categoryId")?.let { categId ->
                    categoryId = categId
                })
                (it.getString("parentCategoryId")?.let { parentCategId ->
                    parentCategoryId = parentCategId
                })
            }
            // getInt returns 0 when the key is absent.
            sectionsCount = arguments?.getInt("sectionsCount", 0)!!
            parentCategName = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_helpcenter_title)
            // getString falls back to the help center title when the key is missing. An empty name
            // also ends in that title just below.
            parentCategName =
                arguments?.getString("categoryName", parentCategName)!!
            screenTitle = if (TextUtils.isEmpty(parentCategName)) {
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Dashboard_helpcenter_title
                )
            } else {
                parentCategName
            }
        }
        // All three segments are re-rendered so the new title and state show at once.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    private fun checkAndFetchCategories(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        isLoadMore: Boolean,
    ) {
        // A fresh load always goes through. A load-more only goes through while the last page
        // reported more data.
        if (!isLoadMore || isLoadMoreAvailable) {
            // This callback is shared by every fetch path below. isLocalData marks results served
            // locally, so paging advances and article sections are fetched only for non-local
            // results.
            val onSuccess: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit = { list, isLocalData, hasMore ->
                setSearchCategory(list[0].rootCategId ?: categoryId, categoryId)
                uiHandler?.enableLoadMore(hasMore)
                if (list.size == 1 && categoryId == null && checkAndPassOn(list[0].sectionsCount.toInt(), list[0].id)) {
                    selectedCategory = list[0]
                    // The auto-navigate event is sent once, for the final remote result, not for a
                    // local result or an intermediate page.
                    if (!isLocalData && !hasMore) triggerAnEvent(
                        ZDeskEvents.ScreenName.KB_CATEGORIES, ZDeskEvents.Event.AUTO_NAVIGATE,
                        ZDeskEvents.SourceOfTheEvent.KB_CATEGORIES_LIST, ZDeskEvents.ActionName.KB_CATEGORY_CLICK,
                        selectedCategory?.id, selectedCategory?.translatedName)
                    // An empty list is reported because this screen is being replaced.
                    onListSuccess(ArrayList())
                } else {
                    showHideToolbarProgress(isLocalData)
                    val listData = ArrayList<ZPlatformContentPatternData>()
                    // A first page resets the accumulated rows so replayed data does not duplicate
                    // them.
                    if (fromIdx == 1) currentListData.clear()
                    for (kbCategory in list) {
                        listData.add(ZPlatformContentPatternData(kbCategory.id, kbCategory))
                    }
                    // Example: a remote page with fromIdx 1 and hasMore true moves fromIdx to 51
                    // for the next request.
                    if (!isLocalData && hasMore) fromIdx += 50
                    isLoadMoreAvailable = hasMore
                    currentListData.addAll(listData)
                    listHasData = true
                    onListSuccess(listData)
                    if (!isLocalData) checkAndFetchSubList()
                }
            }
            val onError: (ZDPortalException) -> Unit = { e -> handleListError(onFail, e) }
            val rootId = rootCategId
            // With a known root, the root category is fetched first and its result discarded. The
            // nested call then fetches categoryId, or the root itself when categoryId is null,
            // through the shared callbacks. The second argument is true only for a screen opened
            // without a permalink or parent id.
            if (rootId != null) {
                // The root category is loaded first, then the requested category under it.
                kbRepository.getCategories(rootId, true, { _, _, _ ->
                    kbRepository.getCategories(categoryId ?: rootId, categoryPermaLink == null && parentCategoryId == null, onSuccess, onError)
                }, onError)
            } else if (categoryId != null) kbRepository.getCategories(categoryId!!, categoryPermaLink == null && parentCategoryId == null, onSuccess, onError)
            else kbRepository.getRootCategories(fromIdx, 50, onSuccess, onError)
        }
    }

    private fun checkAndFetchSubList() {
        // Article sections belong only to child-category screens; the root listing never shows
        // them.
        categoryId?.let {
            // Both fetches are started only when both caches are empty. Otherwise the cached
            // sections are inserted directly.
            if (popularArticlesData.isEmpty() && recentArticlesData.isEmpty()) {
                val dispatcherGroup = ASAPDispatcherGroup()
                fetchPopularArticles(dispatcherGroup)
                fetchRecentArticles(dispatcherGroup)
                // Each fetch calls enter and then leave on its success, failure and cached paths.
                // Insertion therefore waits until both requests have settled, and a failed fetch
                // simply leaves its section out.
                dispatcherGroup.notify {
                    checkAndInsertSubList()
                }
            } else {
                checkAndInsertSubList()
            }
        }
    }

    private fun checkAndInsertSubList() {
        // Popular articles are inserted before recent ones, and an empty section adds no header.
        if (popularArticlesData.isNotEmpty()) {
            uiHandler?.insertData(popularArticlesData)
        }
        if (recentArticlesData.isNotEmpty()) {
            uiHandler?.insertData(recentArticlesData)
        }
    }

    /**
     * Replaces the current screen, finishing it, with the article list when the category has no
     * sections, or with the sub-category list otherwise. Returns true when it navigated, and false
     * and does nothing after a locale change.
     */
    private fun checkAndPassOn(sectionCount: Int, categoryId: String): Boolean {
        if (!isLocaleChanged) {
            if (sectionCount == 0) {
                val bundle = Bundle()
                bundle.putString("categoryId", categoryId)
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .passOn()
                        .passData(bundle)
                        .setNavigationKey("kbArticleListScreen")
                        .finishCurrentScreen()
                        .build()
                )
            } else {
                val bundle = Bundle()
                bundle.putString("categoryId", categoryId)
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .passOn()
                        .passData(bundle)
                        .setNavigationKey("kbSubCategoryListScreen")
                        .finishCurrentScreen()
                        .build()
                )
            }
            return true
        }
        return false
    }

    private fun fetchPopularArticles(i: ASAPDispatcherGroup) {
        // enter comes before the cache check so every branch can balance it with exactly one
        // leave.
        i.enter()
        if (popularArticlesData.isEmpty()) {
            kbRepository.getArticlesWithSortBy(
                categoryId,
                fromIdx,
                5,
                "popularArticles",
                { list, hasMore, isLocaleChanged ->
                    popularArticlesData.clear()
                    // Header row with uniqueId "1" and the section title as its data. bindListItem
                    // recognises rows whose data is a String as header or show-more rows.
                    popularArticlesData.add(
                        ZPlatformContentPatternData(
                            "1",
                            (deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Helpcenter_articles_popular_articles
                            )),
                            "zpSectionHeaderPattern"
                        )
                    )
                    popularArticlesData.addAll(
                        getAsDataList(list, hasMore)
                    )
                    // The show-more row's uniqueId "popularArticles" is what doPerform stores in
                    // currentList when it is tapped.
                    if (hasMore) popularArticlesData.add(
                        ZPlatformContentPatternData(
                            "popularArticles",
                            (deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more)),
                            "zpShowMorePattern"
                        )
                    )
                    i.leave()
                },
                {
                    i.leave()
                }
            )
        } else {
            i.leave()
        }
    }

    private fun fetchRecentArticles(i: ASAPDispatcherGroup) {
        i.enter()
        if (recentArticlesData.isEmpty()) {
            kbRepository.getArticlesWithSortBy(
                categoryId,
                fromIdx,
                5,
                "recentArticles",
                { list, hasMore, isLocaleChanged ->
                    recentArticlesData.clear()
                    // Recent section header uses uniqueId "0" so it does not clash with the
                    // popular header's "1".
                    recentArticlesData.add(
                        ZPlatformContentPatternData(
                            "0",
                            (deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Helpcenter_articles_recent_articles
                            )),
                            "zpSectionHeaderPattern"
                        )
                    )
                    recentArticlesData.addAll(getAsDataList(list, hasMore))
                    // Show-more row with uniqueId "recentArticles", later passed as the article
                    // list's listType.
                    if (hasMore) recentArticlesData.add(
                        ZPlatformContentPatternData(
                            "recentArticles",
                            (deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more)),
                            "zpShowMorePattern"
                        )
                    )
                    i.leave()
                },
                {
                    i.leave()
                }
            )
        } else {
            i.leave()
        }
    }

    private fun getAsDataList(
        topicsList: List<KBArticleEntity>,
        hasLoadMore: Boolean,
    ): ArrayList<ZPlatformContentPatternData> {
        val listData = ArrayList<ZPlatformContentPatternData>()
        // The last article gets the shadow pattern only when no show-more row follows it. Example:
        // 3 articles with hasMore false give two zpArticlePattern rows, then
        // zpArticleWithShadowPattern.
        topicsList.forEachIndexed { index, kbArticleEntity ->
            listData.add(
                ZPlatformContentPatternData(
                    kbArticleEntity.id,
                    kbArticleEntity,
                    if (index == topicsList.size - 1 && !hasLoadMore) {
                        "zpArticleWithShadowPattern"
                    } else {
                        "zpArticlePattern"
                    }
                )
            )
        }
        return listData
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData>? {
        // The row kind is chosen by the type of its data: a String is a header or show-more row,
        // an article entity is an article row, and anything else is bound as a category.
        val listData = data.data as? KBCategoryEntitiy
        val articleData = data.data as? KBArticleEntity
        val headerTitle = data.data as? String
        // Header and show-more rows carry their label as data, so both title keys are filled with
        // the same string.
        if (headerTitle != null) {
            items.forEach {
                when (it.key) {
                    "zpSectionHeaderTitle" -> {
                        it.setData(headerTitle)
                    }

                    "zpShowMoreLabel" -> {
                        it.setData(headerTitle)
                    }

                    "zpSectionHeaderIcon" -> {
                        it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,
                            R.drawable.zdp_ic_sub_folder))
                    }
                }
            }
        } else if (articleData == null) {
            items.forEach {
                when (it.key) {
                    "zpCategoryTitle" -> {
                        it.setData(listData?.translatedName)
                    }

                    "zpCategoryDescription" -> {
                        // An empty or missing description falls back to the translated name.
                        it.setData(
                            listData?.description?.takeIf { desc -> desc.isNotEmpty() }
                                ?: listData?.translatedName
                        )
                    }

                    "zparticledescription" -> {
                        it.setData(listData?.translatedName)
                    }

                    "zpArticleTitle" -> {
                        it.setData(
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Helpcenter_articles_subheading
                            )
                        )
                        // Count labels are hidden when the count is zero or below, and also when
                        // the category or count is null.
                        it.isHide = listData?.articlesCount?.let { count -> count.toInt() <= 0 } ?: true
                    }

                    "zpArticleCount" -> {
                        it.setData(deskCommonUtil.getFormattedCount(listData?.articlesCount))
                        it.isHide = listData?.articlesCount?.let { count -> count.toInt() <= 0 } ?: true
                    }

                    "zpSectionsTitle" -> {
                        it.setData(
                            deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Helpcenter_categories_subheading
                            )
                        )
                        it.isHide = listData?.sectionsCount?.let { count -> count.toInt() <= 0 } ?: true
                    }

                    "zpSectionsCount" -> {
                        it.setData(deskCommonUtil.getFormattedCount(listData?.sectionsCount))
                        it.isHide = listData?.sectionsCount?.let { count -> count.toInt() <= 0 } ?: true
                    }

                    "zpShowMoreLabel" -> {
                        it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more))
                    }

                    "zpcategoryimage", "zpCategoryIcon" -> {
                        // Child categories show a folder placeholder. Root categories show
                        // placeholder text derived from the name; either is replaced by the logo
                        // when a URL loads.
                        if (categoryId != null) {
                            it.setImageData(
                                placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_folder),
                                photoURL = listData?.logoUrl
                            )
                        } else {
                            it.setImageData(
                                placeHolderText = deskCommonUtil.getPlaceHolderText(listData?.translatedName),
                                photoURL = listData?.logoUrl
                            )
                        }
                    }
                }
            }
        } else {
            items.forEach {
                when (it.key) {
                    "zparticledescription" -> it.setData(articleData.title)
                    "zparticleicon" -> {
                        it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,
                            R.drawable.zdp_ic_file))
                    }
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Set before the action switch so getBundle sees the tapped category for every action, or
        // null when a non-category row was tapped.
        selectedCategory = (data as? ZPlatformContentPatternData)?.data as? KBCategoryEntitiy
        when (actionKey) {
            "openCategory", "subcategory" -> {
                // sectionCount becomes null when the tapped row holds no category or its section
                // count is missing; then no event is sent and nothing opens.
                var sectionCount: Int? = 0
                var screenName: ZDeskEvents.ScreenName = ZDeskEvents.ScreenName.KB_CATEGORIES
                var sourceOfTheEvent: ZDeskEvents.SourceOfTheEvent =
                    ZDeskEvents.SourceOfTheEvent.KB_CATEGORIES_LIST
                var actionName: ZDeskEvents.ActionName = ZDeskEvents.ActionName.KB_CATEGORY_CLICK
                (data as? ZPlatformContentPatternData)?.let {
                    (it.data as? KBCategoryEntitiy).let { category ->
                        selectedCategory = category
                        category?.articlesCount?.toInt()
                        sectionCount = category?.sectionsCount?.toInt()
                    }
                }
                // On a child screen the click is logged with sub-category names instead of the
                // root-level ones.
                if (categoryId != null) {
                    screenName = ZDeskEvents.ScreenName.KB_SUB_CATEGORIES
                    sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.KB_SUB_CATEGORIES_LIST
                    actionName = ZDeskEvents.ActionName.KB_SUB_CATEGORY_CLICK
                }
                sectionCount?.let { count ->
                    triggerAnEvent(
                        screenName,
                        ZDeskEvents.Event.CLICK,
                        sourceOfTheEvent,
                        actionName,
                        selectedCategory?.id,
                        selectedCategory?.translatedName
                    )
                    // Example: a category with sectionsCount "3" opens the sub-category list, and
                    // one with "0" opens its article list. Both are added on top of this screen
                    // rather than replacing it.
                    if (count > 0) {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .add()
                                .setNavigationKey("kbSubCategoryListScreen")
                                .passData(
                                    getBundle(actionKey)
                                )
                                .build()
                        )
                    } else {
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .add()
                                .setNavigationKey("kbArticleListScreen")
                                .passData(
                                    getBundle(
                                        actionKey
                                    )
                                )
                                .build()
                        )
                    }
                }
            }

            "zpShowMoreActionClicked" -> {
                // Records which section's show-more was tapped so getBundle can pass it as
                // listType.
                currentList = data?.uniqueId
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .add()
                        .setNavigationKey("kbArticleListScreen")
                        .passData(
                            getBundle(
                                actionKey
                            )
                        )
                        .build()
                )
            }

            "openArticleDetail" -> {
                selectedArticle = (data as? ZPlatformContentPatternData)?.data as? KBArticleEntity
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .add()
                        .setNavigationKey("kbArticleDetailScreen")
                        .passData(
                            getBundle(
                                actionKey
                            )
                        )
                        .build()
                )
            }
        }
    }

    /**
     * Starts from the base bundle. Most actions return early with their own keys; category taps
     * and an article-detail tap with no selected article fall through to the category details
     * below.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "openArticleDetail" -> {
                // Without a selected article the category details are passed instead.
                selectedArticle?.let {
                    bundle.putString("articleId", it.id)
                    bundle.putString("articleTitle", it.title)
                    return bundle
                }
            }

            "zpShowMoreActionClicked" -> {
                bundle.putString("listType", currentList)
                return bundle
            }
            "passOnToArticles" -> {
                bundle.putString("categoryId", categoryId)
                return bundle
            }
            "zpsearch" -> return bundle
            "onLangChoserClick" -> return bundle
        }
        // The translated name, when present, overwrites the plain name under the same key.
        selectedCategory?.let {
            bundle.putString("categoryId", it.id)
            bundle.putString("sectionCount", it.sectionsCount)
            bundle.putString("categoryName", it.name)
            if (it.translatedName != null) {
                bundle.putString("categoryName", it.translatedName)
            }
        }
        // The current screen's category becomes the next screen's parent; it is null on the root
        // listing.
        bundle.putString("parentCategoryId", categoryId)
        return bundle
    }

    override fun retryAction() {
        super.retryAction()
        // The list is refreshed after the base retry so the data is requested again.
        uiHandler?.refresh()
    }
}
