/*
 * Builds a list screen from the screen's proto segments and keeps it in step with a
 * ZPlatformListViewModel. onCreate picks out the header segments, onCreateView looks up the
 * wrapper views in the inflated layout, observeUiStates finds the list item segment and starts the
 * bridge, and observeViewModel builds the ContentPatternAdapter and subscribes to the view model's
 * streams. The RecyclerView is built lazily by setupList, the first time data arrives or after the
 * list has been emptied. showSegment renders a segment's views and setSegmentItems later pushes
 * view data into those same wrappers. Scroll, app bar and load-more state pass through
 * viewStateBundle.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.applyGroupBackgroundStyle
import com.zoho.desk.platform.sdk.ui.classic.applyPadding
import com.zoho.desk.platform.sdk.ui.classic.applyRecyclerTint
import com.zoho.desk.platform.sdk.ui.classic.attachFabScrollListener
import com.zoho.desk.platform.sdk.ui.classic.bindViewDataToViews
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentPatternViewData
import com.zoho.desk.platform.sdk.ui.classic.createScreenView
import com.zoho.desk.platform.sdk.ui.classic.findSegmentPatternItem
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.flattenViewData
import com.zoho.desk.platform.sdk.ui.classic.renderItem
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndMoveCursorToEnd
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseContentAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentPatternAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.setupRecyclerView
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.renderBottomNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.dispatchToolbarData
import com.zoho.desk.platform.sdk.ui.classic.screens.renderHeader
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSearch
import com.zoho.desk.platform.sdk.ui.classic.screens.bindToolbar
import com.zoho.desk.platform.sdk.ui.classic.screens.renderTopNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.createLayoutManager
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreAppBarState
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreLoadMoreState
import com.zoho.desk.platform.sdk.ui.classic.screens.saveAppBarState
import com.zoho.desk.platform.sdk.ui.classic.screens.saveLayoutManagerState
import com.zoho.desk.platform.sdk.ui.classic.screens.saveLoadMoreState
import com.zoho.desk.platform.sdk.ui.util.findAppBarLayout
import com.zoho.desk.platform.sdk.ui.util.findToolbar
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformListViewModel
import com.zoho.desk.platform.sdk.util.ContentPatternEvent
import com.zoho.desk.platform.sdk.util.DataUpdateEvent
import com.zoho.desk.platform.sdk.util.ListFailEvent
import com.zoho.desk.platform.sdk.util.UIStateEvent
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observe
import com.zoho.desk.platform.sdk.view.R

/**
 * The RecyclerView, adapter and layout manager are held as nullable fields because setupList
 * builds them lazily and onDestroy clears them.
 */
internal class ListScreenFragment : BaseScreenFragment() {

    private lateinit var viewModel: ZPlatformListViewModel

    /**
     * Non-null wrappers are lateinit and set in onCreateView with a non-null assertion, so the
     * layout must contain them. The nullable ones may be missing from the layout.
     */
    private lateinit var listWrapper: FrameLayout
    private var topNavigationToolbar: Toolbar? = null
    private lateinit var topNavigationWrapper: ViewGroup
    private lateinit var bottomNavigationWrapper: FrameLayout
    private var collapsingHeaderWrapper: FrameLayout? = null
    private var floatingHeaderWrapper: FrameLayout? = null
    /**
     * Kept so that onSaveInstanceState can write the list's scroll state into viewStateBundle.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Set only in observeUiStates when the screen has a listItem segment. observeViewModel and
     * setupList read it, so such a segment has to be present before they run.
     */
    private lateinit var listItemSegment: ZPlatformUIProto.ZPSegment
    /**
     * Looked up in onCreate. When it stays null, showSegment does nothing for floatingHeader.
     */
    private var floatingHeaderSegment: ZPlatformUIProto.ZPSegment? = null
    private var listAdapter: ContentPatternAdapter? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Built in observeViewModel and read by setupList to create the layout manager, so setupList
     * has to run after observeViewModel.
     */
    private lateinit var adapterData: ContentPatternAdapter.AdapterData

    /**
     * Looks for the view registered under the key in the top navigation, the bottom navigation,
     * the adapter's container and the container layout, in that order. The first match gets focus
     * with the cursor at the end of its text, and nothing happens when no view matches.
     */
    override fun handleRequestKey(key: String) {
        val targetView = findViewInParents(
            key,
            topNavigationWrapper,
            bottomNavigationWrapper,
            listAdapter?.container,
            containerLayout
        )
        targetView?.let { view ->
            view.requestFocusAndMoveCursorToEnd()
        }
    }

    override fun observeUiStates() {
        // Only the first listItem segment is used. Its style gives the list wrapper its group
        // background.
        zpScreen.segmentsList.firstOrNull { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.listItem }?.let { item ->
            listItemSegment = item
            listWrapper.applyGroupBackgroundStyle(zPlatformComponentListener, listItemSegment.style)
        }

        // The container segment styles the container layout and gives the list wrapper its
        // padding.
        containerSegment?.let { segment ->
            containerLayout?.applySegmentStyle(segment, zPlatformComponentListener)
            listWrapper.applyPadding(segment.segmentSizeAttribute)
        }

        // The adapter and RecyclerView are cleared before super.observeUiStates, so the next
        // setupList builds a new RecyclerView instead of reusing one tied to an earlier view.
        viewModel = obtainViewModel(ZPlatformListViewModel::class, { viewModelStore }) { viewModelFactory }
        baseViewModel = viewModel
        listAdapter = null
        recyclerView = null
        super.observeUiStates()

        // The bridge is initialized with the screen and its arguments before the first data
        // request, because requestData depends on that setup.
        viewModel.initializeBridge(zPlatformAppData.platformCoreData, zpScreen, platformArguments)
        viewModel.requestData(platformArguments)

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The list style and the load-more offset are read once here and stay fixed for this
        // adapter.
        val listStyle = listItemSegment.style.listStyle
        val itemOffset = viewModel.getLoadMoreOffset()

        // Load-more callbacks are wired only when the offset is positive. With an offset of 0 the
        // listener is null, and the adapter gets no callback to page with.
        val loadMoreListener =
            if (viewModel.getLoadMoreOffset() > 0)
                object : BaseContentAdapter.LoadMoreListener<ZPlatformContentPatternData> {
                    // Loads the next page for the current search query, with the second argument
                    // set to true to mark it as a load-more request.
                    override fun onLoadMore(position: Int, item: ZPlatformContentPatternData) =
                        viewModel.loadList(viewModel.searchQuery, true)
                }
            else
                null

        // The adapter binds items through these callbacks: rows by record id, section rows by
        // record id, and the header by its content pattern data, all answered by the view model.
        adapterData = ContentPatternAdapter.AdapterData(
            getItems = { recordId, itemList -> viewModel.bindListItem(recordId, itemList) },
            getSectionItems = { recordId, itemList -> viewModel.bindSectionItem(recordId, itemList) },
            getHeaderItems = { data, itemList -> viewModel.bindItems(data, itemList) },
            componentListener = zPlatformComponentListener,
            loadMoreListener = loadMoreListener,
            loadMoreOffSet = itemOffset,
            listStyle = listStyle
        )

        listAdapter = ContentPatternAdapter(
            headerSegmentData = listHeaderSegment,
            itemSegmentData = listItemSegment,
            sectionSegmentData = sectionHeaderSegment,
            adapterData = adapterData
        )

        // The view model's diff callback is handed to the adapter so that it can compare old and
        // new items.
        listAdapter?.diffUtil = viewModel.getDiffUtil()
        // Each insert grows the view cache by one over the current item count. For example, 12
        // rows give a cache of 13.
        observe(viewModel.insertDataSubject, viewLifecycleOwner) {
            updateItemCache(1)
            // An empty or missing adapter means no list is showing yet, so the RecyclerView is
            // dropped and rebuilt before the items are added.
            if (listAdapter == null || listAdapter?.getAllItems()?.isEmpty() == true) {
                recyclerView = null
                setupList()
            }
            // The pair carries the items and an optional index. With an index, the items go in at
            // that position, and without one they are appended.
            it.second?.let { index -> listAdapter?.addItems(it.first, index) }
                ?: listAdapter?.addItems(it.first)
        }
        // The pair carries the updated item and an optional index into the adapter's items.
        observe(viewModel.updateDataSubject, viewLifecycleOwner) { updateDataPair ->
            val updateData = updateDataPair.first
            val insertedIndex = updateDataPair.second
            // The update first tries the given index. When there is no index, or setItem returns
            // null for it, the update falls back to a search by uniqueId.
            if (insertedIndex == null || listAdapter?.setItem(
                    updateData,
                    insertedIndex
                ) == null
            ) {
                // For example, an item with uniqueId "a" that sits at position 3 is written to
                // position 3. When no item has that id, the update is dropped.
                listAdapter?.getAllItems()
                    ?.indexOfFirst { it.uniqueId == updateData.uniqueId }
                    ?.takeIf { it >= 0 }
                    ?.let { listAdapter?.setItem(updateData, it) }
            }
        }

        observe(viewModel.updateViewDataSubject, viewLifecycleOwner) { updateData ->
            val data = updateData.first
            // The position comes from the adapter's items (moved past a shown header row), but
            // only a bound, on-screen view holder can be reached; for an off-screen row
            // findViewHolderForAdapterPosition gives null and the update is skipped.
            val index = listAdapter?.getAllItems()?.indexOfFirst { it.uniqueId == data.uniqueId }
            // Each view data entry is matched to a view in the row by its key.
            if (index != null && index >= 0) {
                updateData.second.forEach { viewData ->
                    val view = recyclerView
                        ?.findViewHolderForAdapterPosition(listAdapter?.toAdapterPosition(index) ?: index)
                        ?.itemView
                        ?.let { it.findViewByFieldName(viewData.key) }
                    // A view is updated only when its tag holds a PlatformUiLiveData. Any other
                    // view, or no view at all, skips this entry and moves on to the next.
                    val uiLiveData = view?.tag as? PlatformUiLiveData ?: return@forEach
                    uiLiveData.postValue?.invoke(viewData)
                }
            }
        }

        // Each item in the list is removed from the adapter one at a time.
        observe(viewModel.removeDataSubject, viewLifecycleOwner) { removeAll ->
            removeAll.forEach {
                listAdapter?.removeItem(it)
            }
        }

        observe(viewModel.clearDataLiveData, viewLifecycleOwner) {
            listAdapter?.clearItems()
        }

        // The pair carries the target position and whether to scroll smoothly. With false, the
        // list jumps straight to the position.
        observe(viewModel.scrollSubject, viewLifecycleOwner) { scrollPosition ->
            if (scrollPosition.second) {
                recyclerView?.smoothScrollToPosition(scrollPosition.first)
            } else {
                recyclerView?.scrollToPosition(scrollPosition.first)
            }
        }

        // The title (posted by refresh with an empty query and by search with the query) shows the
        // screen's initial loader pattern when one is set, otherwise the plain loading state, and
        // then starts loading.
        observe(viewModel.title, viewLifecycleOwner) { searchQuery ->
            zpScreen.configuration.initialLoaderPattern
                ?.let { registerLoad(it) }
                ?: setLoadingVisible(true)

            viewModel.loadList(searchQuery)
        }

        // The pair carries whether the app bar should expand and whether the change is animated.
        observe(viewModel.visibilityChanges, viewLifecycleOwner) { navigationVisibility ->
            view?.findAppBarLayout()?.setExpanded(navigationVisibility.first, navigationVisibility.second)
        }
        // Tells the adapter whether more pages remain, which decides whether load-more keeps
        // firing.
        observe(viewModel.loadMoreLiveData, viewLifecycleOwner) {
            listAdapter?.updateHasMore(it)
        }

        // A ContentPatternEvent refreshes the list header, and a UIStateEvent causes no change
        // here.
        observe(viewModel.resultData, viewLifecycleOwner) { event ->
            when (event) {
                is ContentPatternEvent -> {
                    listAdapter?.updateHeader(event.data)
                }

                is UIStateEvent -> {

                }

                is DataUpdateEvent -> {
                    // The app bar state is restored before setupList, because setupList saves the
                    // app bar state again when it ends.
                    view?.findAppBarLayout()?.restoreAppBarState(viewStateBundle)
                    setupList()
                    // When isLoadMore is true the new items are appended with addItems; otherwise
                    // setItems replaces the whole list, and only that path reports onListRendered.
                    if (event.isLoadMore) {
                        // For example, 10 more rows added to 20 shown give a view cache of 30.
                        updateItemCache(event.data.size)
                        listAdapter?.addItems(event.data)
                    } else {
                        // A full replace ignores the current count. For example, 20 new rows give
                        // a cache of 20.
                        updateItemCache(event.data.size, 0)
                        listAdapter?.setItems(event.data)
                        viewModel.onListRendered()
                    }
                    setLoadingVisible(false)
                }

                is ListFailEvent -> {
                    // A failure shows the error state layout and hides the loader.
                    inflateUIState(event.errorState)
                    setLoadingVisible(false)
                }
            }
        }
    }

    /**
     * Builds the RecyclerView only when none exists yet. Every call hides the UI state layout and
     * saves the app bar state, including calls that find the list already built.
     */
    private fun setupList() {
        if (recyclerView == null) {
            listAdapter?.apply {
                // Load-more state is restored before the layout manager is created, and the layout
                // manager reads its saved state from the same bundle.
                restoreLoadMoreState(viewStateBundle)
                layoutManager = adapterData.createLayoutManager(
                    context = requireContext(),
                    viewStateBundle
                )
                // The callback receives the new RecyclerView. Storing it here is what stops later
                // calls from building another one.
                setupRecyclerView(
                    listWrapper,
                    containerSegment,
                    listItemSegment,
                    this,
                    layoutManager!!
                ) {
                    recyclerView = it
                    // The list's scroll drives the screen's floating action button, and the list
                    // item style may give it a tint.
                    it.attachFabScrollListener(
                        zPlatformComponentListener.uiData,
                        listItemSegment,
                        containerLayout
                    )
                    it.applyRecyclerTint(
                        tintColorId = listItemSegment.style?.tintColorId,
                        zPlatformComponentListener.themeData
                    )
                }
            }
        }
        hideUiStateLayout()
        view?.findAppBarLayout()?.saveAppBarState(viewStateBundle)
    }

    /**
     * The cache size is size plus itemCount, which defaults to the adapter's current count, or 0
     * when there is no adapter. Nothing changes unless the view model asks for item caching.
     */
    private fun updateItemCache(size: Int, itemCount: Int = listAdapter?.itemCount ?: 0) {
        if (viewModel.isItemCacheNeeded()) {
            recyclerView?.setItemViewCacheSize(size + itemCount)
        }
    }

    override fun showSegment(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
        when (segmentType) {
            // Renders the container segment's pattern item into the container layout. The item's
            // fields are looked up by key in the data the view model binds. When the segment, the
            // layout or a matching pattern item is missing, nothing is rendered.
            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                val segment = containerSegment ?: return
                val contentPatternData = ZPlatformContentPatternData(segment.segmentType.name)
                val rootLayout = containerLayout ?: return
                val item = segment.findSegmentPatternItem(
                    zPlatformComponentListener.uiData
                ) ?: return
                val itemViewData = item.flattenViewData(
                    zPlatformComponentListener.uiData
                )
                val viewData = viewModel.bindItems(contentPatternData, itemViewData)
                item.renderItem(
                    rootLayout,
                    contentPatternData.uniqueId,
                    { key -> viewData?.find { it.key == key } },
                    zPlatformComponentListener
                )
            }

            // Showing the list item segment starts a list load with the default arguments.
            ZPlatformUIProtoConstants.ZPSegmentType.listItem -> viewModel.loadList()

            ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar -> {
                val segment = topNavigationSegment ?: return
                // Exactly one of the two navigation views stays visible. A native segment binds
                // the toolbar and hides the wrapper, while any other segment renders into the
                // wrapper and hides the toolbar. The visible one is attached to the container
                // layout.
                if (segment.configuration.isNative) {
                    bindToolbar(topNavigationToolbar, "topNavigation", containerLayout)
                    topNavigationWrapper.visibility = View.GONE
                    topNavigationToolbar?.attachContainerWrapper(containerLayout)
                } else {
                    topNavigationWrapper.visibility = View.VISIBLE
                    topNavigationWrapper.renderTopNavigation(
                        segment,
                        { viewModel.bindTopNavigation(it) },
                        zPlatformComponentListener
                    )
                    topNavigationWrapper.attachContainerWrapper(containerLayout)
                    topNavigationToolbar?.visibility = View.GONE
                }
            }

            ZPlatformUIProtoConstants.ZPSegmentType.search -> {
                val segment = searchSegment ?: return
                // Search renders into the top navigation wrapper. Its first edit text then takes
                // focus, with the selection at position 0, and the keyboard opens.
                topNavigationWrapper.renderSearch(
                    segment,
                    { viewModel.bindSearch(it) },
                    zPlatformComponentListener
                )
                findEditText(topNavigationWrapper)?.let {
                    it.requestFocus()
                    it.setSelection(0)
                    it.showKeyboard()
                }
            }

            ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar -> {
                val segment = bottomNavigationSegment ?: return
                bottomNavigationWrapper.renderBottomNavigation(
                    segment,
                    { viewModel.bindBottomNavigation(it) },
                    zPlatformComponentListener
                )
            }

            // The header is rendered with data bound from the segment's pattern view data, and the
            // app bar state is saved afterwards. The container is attached to the toolbar when the
            // top navigation is native, and to the navigation wrapper otherwise.
            ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader -> {
                val segment = collapsingHeaderSegment ?: return
                val contentPatternData = ZPlatformContentPatternData(segment.segmentType.name)
                collapsingHeaderWrapper?.renderHeader(
                    segment,
                    {
                        segment.collectSegmentPatternViewData(zPlatformComponentListener.uiData)
                            .let { viewModel.bindItems(contentPatternData, it) }
                    },
                    zPlatformComponentListener
                )
                view?.findAppBarLayout()?.saveAppBarState(viewStateBundle)
                (topNavigationToolbar.takeIf { topNavigationSegment?.configuration?.isNative == true }
                    ?: topNavigationWrapper).attachContainerWrapper(containerLayout)
            }

            // Renders the same way as the collapsing header but into the floating wrapper, with no
            // app bar or container handling.
            ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader -> {
                val segment = floatingHeaderSegment ?: return
                val contentPatternData = ZPlatformContentPatternData(segment.segmentType.name)
                floatingHeaderWrapper?.renderHeader(
                    segment,
                    {
                        segment.collectSegmentPatternViewData(zPlatformComponentListener.uiData)
                            .let { viewModel.bindItems(contentPatternData, it) }
                    },
                    zPlatformComponentListener
                )
            }

            ZPlatformUIProtoConstants.ZPSegmentType.listHeader -> {
                // The header pattern is only added when the bridge gives no header data of its own
                if (viewModel.loadHeaderData()) return
                // The header row is keyed by a fixed content pattern name.
                listAdapter?.updateHeader(ZPlatformContentPatternData("zPlatformListHeader"))
            }

            else -> {}
        }
    }

    /**
     * Routes view data to the views that showSegment rendered for each segment type. Types without
     * a case are ignored.
     */
    override fun setSegmentItems(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar -> {
                // A native top navigation receives its data through the toolbar. Otherwise the
                // data is bound to fields in both the wrapper and the toolbar.
                if (topNavigationSegment?.configuration?.isNative == true) {
                    dispatchToolbarData(topNavigationToolbar, viewDataList)
                } else {
                    bindViewDataToViews(
                        arrayOf(topNavigationWrapper,
                        topNavigationToolbar),
                        viewDataList = viewDataList
                    )
                }
            }

            ZPlatformUIProtoConstants.ZPSegmentType.search -> bindViewDataToViews(
                arrayOf(topNavigationWrapper),
                viewDataList = viewDataList
            )

            ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar -> bindViewDataToViews(
                arrayOf(bottomNavigationWrapper),
                viewDataList = viewDataList
            )

            // Container data may target views inside the adapter's container as well as in the
            // container layout.
            ZPlatformUIProtoConstants.ZPSegmentType.container -> bindViewDataToViews(
                arrayOf(listAdapter?.container,
                containerLayout),
                viewDataList = viewDataList
            )

            ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader -> {
                bindViewDataToViews(
                    arrayOf(collapsingHeaderWrapper),
                    viewDataList = viewDataList
                )
            }

            ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader -> {
                bindViewDataToViews(
                    arrayOf(floatingHeaderWrapper),
                    viewDataList = viewDataList
                )
            }

            else -> {}
        }

    }

    /**
     * The header segments are taken from the screen before any view exists, so showSegment can use
     * them later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collapsingHeaderSegment =
            zpScreen.segmentsList.find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader }
        floatingHeaderSegment =
            zpScreen.segmentsList.find { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each wrapper is looked up by id in the inflated screen view. The non-null assertions
        // make the list, top navigation and bottom navigation wrappers required parts of the
        // layout.
        return createScreenView(inflater, container, zpScreen, savedInstanceState).apply {
            progressBar = findViewById(R.id.z_platform_progress)
            containerLayout = findViewById(R.id.z_platform_container_wrapper)
            listWrapper = findViewById(R.id.z_platform_list_wrapper)!!
            floatingHeaderWrapper = findViewById(R.id.z_platform_floating_wrapper)
            topNavigationWrapper = findViewById(R.id.z_platform_top_navigation_wrapper)!!
            // The drawer layout (the root itself when the screen has a drawer) is found after the
            // wrappers above it and before the bottom navigation, error and header wrappers.
            drawerLayout = findViewById(R.id.z_platform_drawer_layout)
            bottomNavigationWrapper = findViewById(R.id.z_platform_bottom_navigation_wrapper)!!
            uiStateLayout = findViewById(R.id.z_platform_error_wrapper)
            collapsingHeaderWrapper = findViewById(R.id.z_platform_header_wrapper)
            // The predicate given to findToolbar is true when there is no top navigation segment
            // or when that segment is not native.
            topNavigationToolbar =
                findViewById<View>(R.id.z_platform_toolbar).findToolbar {
                    topNavigationSegment?.let {
                        it.configuration?.isNative != true
                    } ?: true
                }
        }
    }

    /**
     * The RecyclerView and adapter references are released before the base class is destroyed.
     */
    override fun onDestroy() {
        recyclerView = null
        listAdapter = null
        super.onDestroy()
    }

    /**
     * Scroll, app bar and load-more state are written into viewStateBundle before the base class
     * saves the instance state, since the layout manager, app bar and adapter are read back from
     * that bundle when the list is rebuilt.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        layoutManager?.saveLayoutManagerState(viewStateBundle)
        view?.findAppBarLayout()?.saveAppBarState(viewStateBundle)
        listAdapter?.saveLoadMoreState(viewStateBundle)
        super.onSaveInstanceState(outState)
    }
}
