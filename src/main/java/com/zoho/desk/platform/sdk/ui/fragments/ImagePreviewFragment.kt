/*
 * Shows a bottom-sheet screen built entirely in code. onCreateView builds the sheet and its
 * BottomSheetBehavior; observeUiStates obtains the BottomSheetViewModel, creates the data bridge
 * and requests data; observeViewModel then builds the row adapter and connects every view model
 * stream to it. Sheet state changes flow back to the view model, and a hidden sheet ends the
 * screen through backClicked. Top navigation and search segments are inflated into their own
 * wrappers, whose heights set the collapsed peek height.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.ui.classic.applyDetentHeight
import com.zoho.desk.platform.sdk.ui.classic.bindViewDataToViews
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseContentAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentPatternAdapter
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndMoveCursorToEnd
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreBottomSheetState
import com.zoho.desk.platform.sdk.ui.classic.screens.saveBottomSheetState
import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetViewModel
import com.zoho.desk.platform.sdk.util.DataUpdateEvent
import com.zoho.desk.platform.sdk.util.ListFailEvent
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observe

/**
 * The action-sheet screen: a bottom sheet over the screen below it, holding the screen's top
 * navigation and search segments above the rows of its listItem segment, which the
 * ZPlatformBottomSheetDataBridge hands in. Hiding the sheet (drag down or a tap outside) closes it.
 */
class ImagePreviewFragment : BaseScreenFragment() {

    /**
     * Assigned in observeUiStates; the sheet callback and every observer read it, so they depend
     * on that method having run first.
     */
    internal lateinit var viewModel: BottomSheetViewModel
    /**
     * Created in onCreateView and attached to the sheet through its CoordinatorLayout params.
     */
    private lateinit var behavior: BottomSheetBehavior<LinearLayout>
    private lateinit var topNavigationWrapper: FrameLayout
    private lateinit var searchWrapper: FrameLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in observeViewModel; stays null when the screen has no listItem segment.
     */
    private var listAdapter: ContentPatternAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        topNavigationWrapper = FrameLayout(context)
        searchWrapper = FrameLayout(context)
        // Starts gone, so it takes no room above the list.
        uiStateLayout = FrameLayout(context).apply { visibility = View.GONE }
        // A vertical list; its adapter is attached later, in observeViewModel.
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val sheet = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Taps on the sheet stay on it instead of reaching the dimmed area that closes it.
            isClickable = true
            addView(topNavigationWrapper)
            addView(searchWrapper)
            addView(uiStateLayout)
            addView(recyclerView)
        }
        // The sheet serves as the container layout, so container segment style and data apply to
        // the whole sheet.
        containerLayout = sheet
        behavior = BottomSheetBehavior<LinearLayout>().apply {
            // Must be hideable, or the drag-down and the outside tap could not reach STATE_HIDDEN.
            isHideable = true
            // A full detent opens expanded and closes without stopping at the peek height.
            skipCollapsed = zpScreen.configuration.detentState == ZPDetentState.full
            // The opening state follows the detent: full expands, halfExpandable half-expands, and
            // any other detent starts collapsed at the peek height.
            state = when (zpScreen.configuration.detentState) {
                ZPDetentState.full -> BottomSheetBehavior.STATE_EXPANDED
                ZPDetentState.halfExpandable -> BottomSheetBehavior.STATE_HALF_EXPANDED
                else -> BottomSheetBehavior.STATE_COLLAPSED
            }
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Every state is saved, so restoreBottomSheetState in observeUiStates can
                    // reapply it.
                    saveBottomSheetState(newState)
                    viewModel.onStateChanged(newState)
                    when (newState) {
                        // Only the expanded and hidden states get extra handling; other states are
                        // only saved and reported.
                        BottomSheetBehavior.STATE_EXPANDED -> viewModel.onExpanded()
                        // Hidden ends the screen, whether it was reached by dragging or by the
                        // outside tap.
                        BottomSheetBehavior.STATE_HIDDEN -> backClicked()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return CoordinatorLayout(context).apply {
            // A tap outside the sheet hides it, and the callback turns that into backClicked.
            setOnClickListener { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
            // WRAP_CONTENT lets the sheet be as tall as its content; the behavior set here is what
            // makes it a bottom sheet.
            addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .also { it.behavior = behavior })
            // Sizes the sheet for the detent after it has been added.
            sheet.applyDetentHeight(zpScreen.configuration.detentState)
        }
    }

    override fun observeUiStates() {
        // Container styling comes before the view model exists, since it needs only the segment
        // and the listener.
        containerSegment?.let { containerLayout?.applySegmentStyle(it, zPlatformComponentListener) }
        viewModel = obtainViewModel(BottomSheetViewModel::class, { viewModelStore }) { viewModelFactory }
        // Set before super.observeUiStates so the base class observes this same view model.
        baseViewModel = viewModel
        super.observeUiStates()
        // The bridge is created before data is requested, and the saved sheet state is restored
        // only after both.
        viewModel.createDataBridge(zPlatformAppData.platformCoreData, zpScreen, platformArguments)
        viewModel.requestData(platformArguments)
        restoreBottomSheetState()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Without a listItem segment the method returns here: no adapter is built and none of the
        // observers below are registered.
        val itemSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.listItem } ?: return
        // More rows are asked for only when the bridge gives a positive load-more offset.
        val loadMoreListener = if (viewModel.getLoadMoreOffset() > 0)
            object : BaseContentAdapter.LoadMoreListener<ZPlatformContentPatternData> {
                override fun onLoadMore(position: Int, item: ZPlatformContentPatternData) = viewModel.fetchListData(true)
            } else null
        // Rows, section headers and the list header each bind through their own view model call.
        val adapter = ContentPatternAdapter(
            listHeaderSegment, itemSegment, sectionHeaderSegment,
            ContentPatternAdapter.AdapterData(
                getItems = { data, items -> viewModel.bindListItem(data, items) },
                getSectionItems = { data, items -> viewModel.bindSectionItem(data, items) },
                getHeaderItems = { data, items -> viewModel.bindItems(data, items) },
                componentListener = zPlatformComponentListener,
                loadMoreListener = loadMoreListener,
                loadMoreOffSet = viewModel.getLoadMoreOffset(),
                listStyle = itemSegment.style.listStyle
            )
        ).also { it.diffUtil = viewModel.getDiffUtil() }
        // The adapter takes the diff util the view model supplies.
        listAdapter = adapter
        recyclerView.adapter = adapter

        observe(viewModel.resultData, viewLifecycleOwner) { event ->
            when (event) {
                is DataUpdateEvent -> {
                    // A load-more result appends rows; any other result replaces all of them.
                    if (event.isLoadMore) adapter.addItems(event.data) else adapter.setItems(event.data)
                    setLoadingVisible(false)
                    // The peek height is measured again after each data result.
                    refreshPeekHeight()
                }
                is ListFailEvent -> {
                    // A failure shows the error state and stops the loading indicator; existing
                    // rows are left as they are.
                    inflateUIState(event.errorState)
                    setLoadingVisible(false)
                }
                else -> Unit
            }
        }
        // With an index the items are inserted there; without one they are appended.
        observe(viewModel.insertDataSubject, viewLifecycleOwner) { (items, index) ->
            index?.let { adapter.addItems(items, it) } ?: adapter.addItems(items)
        }
        // Example: an event with index 3 sets row 3 directly; with a null index and a uniqueId
        // held by row 5, row 5 is replaced.
        observe(viewModel.updateDataSubject, viewLifecycleOwner) { (data, index) ->
            // Without a position the row is found by its uniqueId; an unknown id updates nothing.
            (index ?: adapter.getAllItems().indexOfFirst { it.uniqueId == data.uniqueId }.takeIf { it >= 0 })
                ?.let { adapter.setItem(data, it) }
        }
        // Each removed item goes to the adapter's own removeItem, one at a time.
        observe(viewModel.removeDataSubject, viewLifecycleOwner) { it.forEach { data -> adapter.removeItem(data) } }
        observe(viewModel.clearDataLiveData, viewLifecycleOwner) { adapter.clearItems() }
        // Tells the adapter whether more rows remain to be loaded.
        observe(viewModel.loadMoreLiveData, viewLifecycleOwner) { adapter.updateHasMore(it) }
        // smooth chooses an animated scroll; otherwise the list jumps straight to the position.
        observe(viewModel.scrollSubject, viewLifecycleOwner) { (position, smooth) ->
            if (smooth) recyclerView.smoothScrollToPosition(position) else recyclerView.scrollToPosition(position)
        }
        // refresh() on the bridge's UI handler posts the title: the rows are fetched again.
        observe(viewModel.title, viewLifecycleOwner) { viewModel.fetchListData() }
        // Only the first value is used: true expands the sheet and false collapses it.
        observe(viewModel.visibilityChanges, viewLifecycleOwner) { (expand, _) ->
            setBottomSheetState(if (expand) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Public so other code can move the sheet; the sheet callback then saves and reports the new
     * state.
     */
    fun setBottomSheetState(state: Int) {
        behavior.state = state
    }

    /**
     * The collapsed sheet shows its top navigation and search segments; measured after layout.
     */
    fun refreshPeekHeight() {
        // Posting waits for layout, since the wrappers' heights are zero before it. Example: a 56
        // px navigation bar and a 48 px search bar give a peek height of 104 px.
        topNavigationWrapper.post {
            behavior.peekHeight = topNavigationWrapper.height + searchWrapper.height
        }
    }

    override fun showSegment(segmentType: ZPSegmentType) {
        when (segmentType) {
            // Each inflater renders its segment into its own wrapper; a missing segment shows
            // nothing.
            ZPSegmentType.topNavigationBar -> topNavigationSegment?.let { TopNavigationInflater(it, this)(topNavigationWrapper) }
            ZPSegmentType.search -> searchSegment?.let { SearchInflater(it, this)(searchWrapper) }
            // The bridge asks for its rows by rendering the list segment.
            ZPSegmentType.listItem -> viewModel.fetchListData()
            else -> Unit
        }
    }

    /**
     * Only top navigation, search and container data are bound here; listItem rows arrive through
     * the adapter instead.
     */
    override fun setSegmentItems(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> bindViewDataToViews(arrayOf<ViewGroup?>(topNavigationWrapper), viewDataList)
            ZPSegmentType.search -> bindViewDataToViews(arrayOf<ViewGroup?>(searchWrapper), viewDataList)
            ZPSegmentType.container -> bindViewDataToViews(arrayOf(containerLayout), viewDataList)
            else -> Unit
        }
    }

    override fun handleRequestKey(key: String) {
        // Looks for the key in the two wrappers and the sheet; when no view is found, nothing
        // happens.
        findViewInParents(key, topNavigationWrapper, searchWrapper, containerLayout)?.requestFocusAndMoveCursorToEnd()
    }
}
