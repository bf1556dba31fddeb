/*
 * Runs an editable list screen: it inflates a layout of wrappers for the top bar, header, list,
 * bottom bar and progress overlay, then obtains an EditListViewModel, creates its bridge and
 * requests data. observeViewModel builds a PatternListAdapter whose binding callbacks go back to
 * the view model, and it subscribes to the view model's streams to set, update, hide, focus and
 * scroll list items. showSegment and setSegmentItems send segment rendering and view data to the
 * matching wrapper. onCreateView must assign the wrappers first, and viewModel and listItemSegment
 * must be set before observeViewModel reads them.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.customviews.ScrollStateScrollView
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndMoveCursorToEnd
import com.zoho.desk.platform.sdk.ui.classic.screens.PatternListAdapter
import com.zoho.desk.platform.sdk.ui.classic.screens.*
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.findToolbar
import com.zoho.desk.platform.sdk.ui.viewmodel.EditListViewModel
import com.zoho.desk.platform.sdk.util.ContentPatternEvent
import com.zoho.desk.platform.sdk.util.DataUpdateEvent
import com.zoho.desk.platform.sdk.util.FragmentStoreOwner
import com.zoho.desk.platform.sdk.util.ListFailEvent
import com.zoho.desk.platform.sdk.util.UIStateEvent
import com.zoho.desk.platform.sdk.util.ViewModelFactoryProvider
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observe
import com.zoho.desk.platform.sdk.view.R
import com.zoho.desk.platform.sdk.ui.classic.bindViewDataToViews
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.bindToolbar
import com.zoho.desk.platform.sdk.ui.classic.screens.dispatchToolbarData

class EditListFragment : BaseScreenFragment() {

    /**
     * Set in observeUiStates and also assigned to baseViewModel, so this fragment and its base
     * class share one instance.
     */
    private lateinit var viewModel: EditListViewModel
    private lateinit var listWrapper: FrameLayout
    private lateinit var topNavigationWrapper: FrameLayout
    private lateinit var headerWrapper: FrameLayout
    private lateinit var bottomNavigationWrapper: FrameLayout
    private lateinit var progressWrapper: FrameLayout
    /**
     * Nullable: it holds whatever findToolbar returns in onCreateView, and every use goes through
     * a null-safe call.
     */
    private var topNavigationToolbar: Toolbar? = null
    private lateinit var listItemSegment: ZPlatformUIProto.ZPSegment
    /**
     * Null until observeViewModel builds it; every observer reaches it with ?., so a null adapter
     * makes the event do nothing.
     */
    private var listAdapter: PatternListAdapter? = null
    /**
     * The list view the adapter reports once it has rendered; the item update and focus observers
     * look up its children by position, so a data index must match a child index.
     */
    private var containerWrapper: ViewGroup? = null
    /**
     * Keeps the AdapterData instance that observeViewModel builds for the adapter.
     */
    private lateinit var adapterData: PatternListAdapter.AdapterData

    override fun observeUiStates() {
        // If no listItem segment exists, listItemSegment stays uninitialised and building the
        // adapter in observeViewModel would throw.
        zpScreen.segmentsList.find { it.segmentType == ZPSegmentType.listItem }?.let {
            listItemSegment = it
        }
        // The container segment styles the container layout, and its background colour is also
        // given to the progress overlay so the loader matches the screen.
        containerSegment?.let {
            containerLayout?.let { containerLayout ->
                containerLayout.applySegmentStyle(it, zPlatformComponentListener)
            }
            it.style.bgColorId.resolveColor(zPlatformAppData.componentData)?.let { bgColor ->
                progressWrapper.setBackgroundColor(bgColor)
            }
        }
        // The factory is built from a FragmentStoreOwner of this fragment, so the view model is
        // scoped to the fragment.
        viewModel = obtainViewModel(
            EditListViewModel::class,
            ViewModelFactoryProvider(FragmentStoreOwner(this))
        ) { viewModelFactory }

        // Assigned before super.observeUiStates() so that the base call sees this view model.
        baseViewModel = viewModel
        super.observeUiStates()
        // The bridge is created from the platform core data, screen and arguments before
        // requestData uses the same arguments.
        viewModel.createBridge(zPlatformAppData.platformCoreData, zpScreen, platformArguments)
        viewModel.requestData(platformArguments)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The item and section callbacks pass binding to the view model; onLayoutRendered records
        // the list view and tells the view model the list is ready.
        val adapterData = PatternListAdapter.AdapterData(
            getItems = { zPlatformContentPatternItem, viewDataList ->
                viewModel.bindListItem(zPlatformContentPatternItem, viewDataList)
            },
            getSectionItems = { platformContentPatternItem, viewDataList ->
                viewModel.bindSectionItem(platformContentPatternItem, viewDataList)
            },
            onLayoutRendered = { listView ->
                containerWrapper = listView
                viewModel.onListRendered()
            },
            componentListener = zPlatformComponentListener
        ).apply {
            this@EditListFragment.adapterData = this
        }
        listAdapter = PatternListAdapter(
            listWrapper, containerSegment, listItemSegment, sectionHeaderSegment,
            adapterData
        )
        // Each title emission starts loading, using the screen's initial loader pattern if it has
        // one and the plain progress overlay if not, and then asks the view model to forward the
        // list data.
        observe(viewModel.title, viewLifecycleOwner) {
            zpScreen.configuration.initialLoaderPattern?.let {
                registerLoad(it)
            } ?: setLoadingVisible(true)

            viewModel.forwardEditListData()
        }
        // A given index is used directly; otherwise the item is found by uniqueId. For example, an
        // item with id "a" at position 2 becomes updateData(item, 2), and an unknown id gives -1
        // and is dropped.
        observe(viewModel.updateDataSubjectProperty, viewLifecycleOwner) { (platformContentPatternItems, index) ->
            index?.let {
                listAdapter?.updateData(platformContentPatternItems, it)
            } ?: listAdapter?.getData()?.indexOfFirst { it.uniqueId == platformContentPatternItems.uniqueId }
                ?.takeIf { it >= 0 }?.let {
                    listAdapter?.updateData(platformContentPatternItems, it)
                }
        }
        // The pair carries a collection of items and one hidden flag, and that flag is applied to
        // each item.
        observe(viewModel.listItemVisibilitySubjectProperty, viewLifecycleOwner) {
            it.first.forEach { obj ->
                listAdapter?.setItemHidden(obj, it.second)
            }
        }
        // Finds the child row at the same position as the data item, then the field view named by
        // the view data key, and posts the data through the PlatformUiLiveData in that view's tag.
        // If any step finds nothing, the update is dropped without notice.
        observe(viewModel.listItemUpdateSubjectProperty, viewLifecycleOwner) { (id, viewData) ->
            val index = listAdapter?.getData()?.indexOfFirst { it.uniqueId == id } ?: return@observe
            val containerWrapper = containerWrapper ?: return@observe
            // Guards both a missing id (-1) and rows not yet laid out, such as index 5 when only 3
            // children exist.
            if (index < 0 || index >= containerWrapper.childCount) return@observe
            val v = containerWrapper.getChildAt(index)
                ?.let { it.findViewByFieldName(viewData.key) } ?: return@observe
            val uiLiveData = v.tag as? PlatformUiLiveData ?: return@observe
            uiLiveData.postValue?.invoke(viewData)
        }
        // Uses the same row lookup as the item update above, but moves focus and the cursor into
        // the named field.
        observe(viewModel.focusListItemSubjectProperty, viewLifecycleOwner) { (id, viewName) ->
            val index = listAdapter?.getData()?.indexOfFirst { it.uniqueId == id } ?: return@observe
            val containerWrapper = containerWrapper ?: return@observe
            if (index < 0 || index >= containerWrapper.childCount) return@observe
            val child = containerWrapper.getChildAt(index) ?: return@observe
            val childViewContainer = child.findViewByFieldName(viewName) ?: return@observe
            childViewContainer.requestFocusAndMoveCursorToEnd()
        }
        // Scrolls so that the view returned by getPreviousItemView is at the top of the scroll
        // view, with or without animation as the event asks. Nested scrolling is switched off
        // after each scroll.
        observe(viewModel.scrollSubjectProperty, viewLifecycleOwner) { (it, smoothScroll) ->
            val scrollview = view?.findViewById<ScrollStateScrollView>(R.id.z_platform_edit_list_scroll_view) ?: return@observe
            val v = listAdapter?.getPreviousItemView(it) ?: return@observe
            val top = v.y.toInt()
            if (smoothScroll)
                scrollview.smoothScrollTo(0, top)
            else
                scrollview.scrollTo(0, top)
            scrollview.isNestedScrollingEnabled = false
        }
        // UIStateEvent has no handling here. A data update fills the list and removes both the
        // error layout and the loader. A failure shows the error state, and a content pattern
        // event redraws the header.
        observe(viewModel.resultData, viewLifecycleOwner) {
            when (it) {
                is UIStateEvent -> {

                }

                is DataUpdateEvent -> {
                    listAdapter?.setData(it.data)
                    hideUiStateLayout()
                    setLoadingVisible(false)
                }

                is ListFailEvent -> {
                    inflateUIState(it.errorState)
                    setLoadingVisible(false)
                }

                is ContentPatternEvent -> {
                    renderHeader(it.data)
                }
            }
        }
    }

    /**
     * Does nothing without a container segment; header fields are bound by the view model from the
     * given header data.
     */
    private fun renderHeader(headerData: ZPlatformContentPatternData) {
        val containerSegment = containerSegment ?: return
        headerWrapper.renderHeader(containerSegment, {
            viewModel.bindItems(headerData, it)
        }, zPlatformComponentListener)
    }

    override fun showSegment(segmentType: ZPSegmentType) {
        when (segmentType) {
            // If the view model has no header data to forward, the header is still rendered, using
            // an empty data object with the fixed key "zPlatformListHeader".
            ZPSegmentType.listHeader -> if (!viewModel.forwardListHeaderData()) {
                val emptyData = ZPlatformContentPatternData("zPlatformListHeader")
                renderHeader(emptyData)
            }

            ZPSegmentType.listItem -> viewModel.forwardEditListData()
            ZPSegmentType.container -> {

            }

            ZPSegmentType.bottomNavigationBar -> bottomNavigationSegment?.let {
                bottomNavigationWrapper.renderBottomNavigation(it, {
                    viewModel.bindBottomNavigation(it)
                }, zPlatformComponentListener)
            }

            // A native bar binds the toolbar and hides the custom wrapper. Otherwise the wrapper
            // is shown, the toolbar is hidden and the custom bar is rendered with view-model
            // bindings.
            ZPSegmentType.topNavigationBar -> {
                val segment = topNavigationSegment ?: return
                if (segment.configuration.isNative) {
                    this@EditListFragment.bindToolbar(topNavigationToolbar,
                        "topNavigation",
                        containerLayout
                    )
                    topNavigationWrapper.visibility = View.GONE
                } else {
                    topNavigationWrapper.visibility = View.VISIBLE
                    topNavigationToolbar?.visibility = View.GONE
                    topNavigationWrapper.renderTopNavigation(segment,
                        {
                            viewModel.bindTopNavigation(it)
                        },
                        zPlatformComponentListener)
                }
            }
            else -> {}
        }
    }

    override fun setSegmentItems(
        segmentType: ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        when (segmentType) {
            ZPSegmentType.container -> {
                // Container data is bound to both the container layout and the header wrapper, so
                // fields rendered in the header can receive container values.
                bindViewDataToViews(
                    arrayOf(containerLayout, headerWrapper),
                    viewDataList
                )
            }

            ZPSegmentType.bottomNavigationBar -> bindViewDataToViews(arrayOf(bottomNavigationWrapper), viewDataList)
            ZPSegmentType.topNavigationBar -> {
                val segment = topNavigationSegment
                // Must match the branch chosen in showSegment, or the data would go to the
                // hidden bar.
                if (segment?.configuration?.isNative == true) {
                    this.dispatchToolbarData(topNavigationToolbar, viewDataList)
                } else {
                    bindViewDataToViews(
                        arrayOf(
                            topNavigationWrapper
                        ), viewDataList
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * The key is searched across all four wrappers, and the view found gets focus with its cursor
     * at the end.
     */
    override fun handleRequestKey(key: String) {
        val viewGroup = arrayOf(
            topNavigationWrapper, bottomNavigationWrapper,
            headerWrapper, containerLayout
        )
        findViewInParents(key, *viewGroup)?.requestFocusAndMoveCursorToEnd()
    }

    /**
     * Also toggles the overlay wrapper, which the base class does not know about.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        super.setLoadingVisible(isVisible)
        progressWrapper.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every wrapper is assigned here, before any other method uses them; the !! calls throw if
        // the layout lacks one of the ids.
        return inflater.inflate(R.layout.zplatform_fragment_edit_list, container, false)?.apply {
            progressBar = findViewById(R.id.zplatform_progress)
            containerLayout = findViewById(R.id.container_wrapper)
            listWrapper = findViewById(R.id.list_wrapper)!!
            topNavigationWrapper = findViewById(R.id.top_navigation_wrapper)!!
            // The lambda passed to findToolbar reads whether the top navigation segment is native,
            // so the toolbar lookup depends on that flag.
            topNavigationToolbar = findViewById<View>(R.id.top_navigation_toolbar_wrapper)
                .findToolbar { topNavigationSegment?.configuration?.isNative != true }
            headerWrapper = findViewById(R.id.header_wrapper)!!
            bottomNavigationWrapper = findViewById(R.id.bottom_navigation_wrapper)!!
            progressWrapper = findViewById(R.id.z_platform_progress_wrapper)!!
            uiStateLayout = findViewById(R.id.error_wrapper)
        }
    }

    override fun onDestroyView() {
        // The rendered list view belongs to the view tree being destroyed; it is set again
        // when the recreated list reports it has rendered.
        containerWrapper = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cleared again here, in case the fragment is destroyed without this being reset after
        // onDestroyView.
        containerWrapper = null
        super.onDestroy()
    }
}
