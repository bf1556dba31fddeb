/*
 * Renders a detail screen from a proto screen description in classic views. onCreate picks out the
 * header segments. onCreateView inflates the screen and looks up the wrapper views.
 * observeUiStates obtains a DetailViewModel and starts fetching, and the observers route title,
 * app bar visibility, per-field updates and content or error results into those wrappers.
 * showSegment draws each segment type into its wrapper, and setSegmentItems pushes view data into
 * the same wrappers. contentWrapper is shared state: it is set at inflation, replaced by the
 * DetailAdapter callback and cleared in onDestroy. The app bar state is saved into viewStateBundle
 * and restored once content or the collapsing header is rendered.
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
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.bindViewDataToViews
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentViewData
import com.zoho.desk.platform.sdk.ui.classic.createScreenView
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndMoveCursorToEnd
import com.zoho.desk.platform.sdk.ui.classic.screens.DetailAdapter
import com.zoho.desk.platform.sdk.ui.classic.screens.renderBottomNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.bindDetailItemsInContainer
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentByType
import com.zoho.desk.platform.sdk.ui.classic.screens.bindToolbar
import com.zoho.desk.platform.sdk.ui.classic.screens.renderTopNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.dispatchToolbarData
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreAppBarState
import com.zoho.desk.platform.sdk.ui.classic.screens.saveAppBarState
import com.zoho.desk.platform.sdk.ui.util.findAppBarLayout
import com.zoho.desk.platform.sdk.ui.util.findToolbar
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailViewModel
import com.zoho.desk.platform.sdk.util.ContentPatternEvent
import com.zoho.desk.platform.sdk.util.FragmentStoreOwner
import com.zoho.desk.platform.sdk.util.UIStateEvent
import com.zoho.desk.platform.sdk.util.ViewModelFactoryProvider
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observe
import com.zoho.desk.platform.sdk.view.R

/**
 * Fills the BaseScreenFragment fields progressBar, containerLayout, uiStateLayout, drawerLayout
 * and baseViewModel from its own layout and view model.
 */
internal class ClassicScreenFragment : BaseScreenFragment() {

    private lateinit var topNavigationWrapper: ViewGroup
    private lateinit var bottomNavigationWrapper: FrameLayout
    /**
     * True when the screen has a collapsing or a floating header. It chooses which view becomes
     * contentWrapper and is passed to bindDetailItemsInContainer.
     */
    private var hasHeader = false
    private var toolbar: Toolbar? = null
    private var headerWrapper: FrameLayout? = null
    private var floatingWrapper: FrameLayout? = null
    private var containerWrapper: ViewGroup? = null
    private lateinit var viewModel: DetailViewModel
    /**
     * Null when the screen has no floating header, and showSegment then returns early for that
     * segment type.
     */
    private var floatingHeaderSegment: ZPlatformUIProto.ZPSegment? = null

    /**
     * Built in observeViewModel, so the resultData observer registered there can always use it.
     */
    private lateinit var detailAdapterData: DetailAdapter
    /**
     * Holds the inflated wrapper first, then the view handed over by the DetailAdapter callback.
     * It is checked before containerLayout for view-data updates and key lookups.
     */
    private var contentWrapper: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first segment of each header type is kept, and any further segments of the same
        // type are ignored.
        collapsingHeaderSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader }
        floatingHeaderSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader }
        // For example, a screen with only a floatingHeader segment still gets hasHeader = true.
        hasHeader = (collapsingHeaderSegment != null || floatingHeaderSegment != null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = this@ClassicScreenFragment.createScreenView(inflater, container, zpScreen,
            savedInstanceState)

        progressBar = view.findViewById(R.id.z_platform_progress)
        containerWrapper = view.findViewById(R.id.z_platform_container_wrapper)
        containerLayout = containerWrapper
        // With a header, content goes into its own content wrapper below the header. Without one,
        // the container wrapper serves as both container and content.
        contentWrapper =
            view.findViewById(if (hasHeader) R.id.z_platform_content_wrapper else R.id.z_platform_container_wrapper)

        // The non-null assertions throw if the inflated layout lacks these wrappers, while the
        // other lookups may stay null.
        topNavigationWrapper = view.findViewById(R.id.z_platform_top_navigation_wrapper)!!
        bottomNavigationWrapper = view.findViewById(R.id.z_platform_bottom_navigation_wrapper)!!
        uiStateLayout = view.findViewById(    R.id.z_platform_error_wrapper)
        headerWrapper = view.findViewById(R.id.z_platform_header_wrapper)
        floatingWrapper = view.findViewById(R.id.z_platform_floating_wrapper)
        drawerLayout = view.findViewById(R.id.z_platform_drawer_layout)
        // The lambda is true when there is no top navigation segment or it is not native, and that
        // result is handed to findToolbar.
        toolbar = view.findViewById<View>(R.id.z_platform_toolbar).findToolbar {
            topNavigationSegment?.configuration?.isNative != true
        }

        return view
    }

    override fun observeUiStates() {
        // The container style is applied to the inflated layout before the view model exists.
        containerSegment?.let { segment ->
            containerLayout?.applySegmentStyle(segment, zPlatformComponentListener)
        }
        // The view model is scoped to this fragment through FragmentStoreOwner, and
        // viewModelFactory is supplied through the lambda.
        viewModel = obtainViewModel(DetailViewModel::class, ViewModelFactoryProvider(FragmentStoreOwner(this))) {
            viewModelFactory
        }
        // This is set before super.observeUiStates() runs, so the base field already points at
        // this DetailViewModel during that call.
        baseViewModel = viewModel
        super.observeUiStates()
        // Fetching starts last, after the observers are attached, so no result arrives before
        // them.
        viewModel.createDetailBridge(zPlatformAppData.platformCoreData, zpScreen, platformArguments)
        // Data is requested only after createDetailBridge has set up the bridge for this screen
        // and its arguments.
        viewModel.requestData(platformArguments)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The DetailAdapter's second callback replaces contentWrapper, so later view-data updates
        // and handleRequestKey look in the content the adapter built instead of the wrapper found at
        // inflation.
        detailAdapterData = DetailAdapter(
            { pattern, data ->
                viewModel.bindItems(pattern, data) ?: arrayListOf()
            },
            { contentWrapper = it },
            zPlatformComponentListener.copy(fragmentManager = childFragmentManager, lifecycle = lifecycle)
        )
        // When the title arrives, either the screen's initial loader pattern is shown or, with
        // none configured, the plain loading state until the content arrives; header data is
        // requested in both cases.
        observe(viewModel.title, viewLifecycleOwner) {
            val pattern = zpScreen.configuration.initialLoaderPattern
            if (pattern == null) {
                setLoadingVisible(true)
            } else {
                registerLoad(pattern)
            }
            viewModel.observeHeaderData()
        }
        // Each event carries whether the app bar should be expanded and whether to animate the
        // change.
        observe(viewModel.visibilityChanges, viewLifecycleOwner) { (expanded, animate) ->
            view?.findAppBarLayout()?.setExpanded(expanded, animate)
        }
        // Hands updated view data to the views that registered an update callback in their tag
        observe(viewModel.viewDataSubject, viewLifecycleOwner) { viewDatalist ->
            viewDatalist.forEach {
                ((contentWrapper ?: containerLayout ?: return@forEach).findViewByFieldName(it.key)?.tag as? PlatformUiLiveData)?.postValue?.invoke(it)
            }
        }
        observe(viewModel.resultData, viewLifecycleOwner) { contentPatternResult ->
            when (contentPatternResult) {
                is ContentPatternEvent -> {
                    // Items are bound and the header is attached only when both a container
                    // segment and a container layout exist. The loading and error cleanup below
                    // runs either way.
                    containerSegment?.let {
                        containerLayout?.let { root ->
                            root.bindDetailItemsInContainer(
                                it,
                                contentPatternResult.data,
                                detailAdapterData,
                                hasHeader
                            )
                        }
                        // Uses the same choice as showSegment: the native toolbar if the top bar
                        // is native and a toolbar was found, otherwise the custom top navigation
                        // wrapper.
                        val headerContent = (toolbar?.takeIf { topNavigationSegment?.configuration?.isNative == true }
                            ?: topNavigationWrapper)
                        headerContent.attachContainerWrapper(containerWrapper)
                    }
                    hideUiStateLayout()
                    setLoadingVisible(false)
                    // The saved app bar state is restored after the content is in place, so the
                    // saved expanded or collapsed state applies to the filled layout.
                    view?.findAppBarLayout()?.restoreAppBarState(viewStateBundle)
                }

                is UIStateEvent -> {
                    // An error result replaces the content with the error state layout and stops
                    // the loader.
                    inflateUIState(contentPatternResult.errorState)
                    setLoadingVisible(false)
                }
                else -> Unit
            }
        }
    }

    override fun showSegment(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
        when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar -> {
                // Nothing is rendered when the screen has no top navigation segment.
                val segment = topNavigationSegment ?: return
                val headerContent: ViewGroup
                // For a native top bar the toolbar shows the data and is attached as header
                // content while the custom wrapper is hidden; without a toolbar the wrapper is used.
                if (segment.configuration.isNative) {
                    bindToolbar(toolbar, "topNavigation", containerLayout)
                    topNavigationWrapper.visibility = View.GONE
                    // If no toolbar was found, the hidden wrapper is still used as header content.
                    headerContent = toolbar ?: topNavigationWrapper
                } else {
                    topNavigationWrapper.visibility = View.VISIBLE
                    topNavigationWrapper.renderTopNavigation(segment, { viewModel.bindTopNavigation(it) }, zPlatformComponentListener)
                    headerContent = topNavigationWrapper
                }
                headerContent.attachContainerWrapper(containerWrapper)
            }
            ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar -> {
                val segment = bottomNavigationSegment ?: return
                // Bottom navigation items are bound through the view model each time the segment
                // renders them.
                bottomNavigationWrapper.renderBottomNavigation(segment, { viewModel.bindBottomNavigation(it) }, zPlatformComponentListener)
            }

            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                // Header data is also requested here, as in the title observer, so it can be
                // requested more than once.
                viewModel.observeHeaderData()
            }

            ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader -> {
                val segment = collapsingHeaderSegment ?: return
                // The pattern data is keyed by the segment type name, for example
                // "collapsingHeader".
                val data = ZPlatformContentPatternData(segment.segmentType.name)
                // The items argument is unused; each call collects the segment's view data again
                // from the listener's uiData and binds it.
                headerWrapper?.renderSegmentByType(segment, { items ->
                    viewModel.bindItems(
                        data,
                        segment.collectSegmentViewData(zPlatformComponentListener.uiData)
                    )
                }, zPlatformComponentListener)
                // The saved app bar state is restored again after the collapsing header is drawn,
                // since the header changes the app bar's height.
                view?.findAppBarLayout()?.restoreAppBarState(viewStateBundle)
            }

            ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader -> {
                val segment = floatingHeaderSegment ?: return
                val data = ZPlatformContentPatternData(segment.segmentType.name)
                // Same binding as the collapsing header, but into the floating wrapper, with no
                // app bar restore.
                floatingWrapper?.renderSegmentByType(segment, { items ->
                    viewModel.bindItems(
                        data,
                        segment.collectSegmentViewData(zPlatformComponentListener.uiData)
                    )
                }, zPlatformComponentListener)
            }

            else -> Unit
        }
    }

    override fun setSegmentItems(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        when(segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar -> {
                if(topNavigationSegment?.configuration?.isNative == true) {
                    // A native top bar receives its data through the toolbar rather than by
                    // searching the custom wrapper.
                    dispatchToolbarData(toolbar, viewDataList)
                } else {
                    bindViewDataToViews(arrayOf<ViewGroup?>(topNavigationWrapper), viewDataList)
                }
            }
            ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar -> {
                bindViewDataToViews(arrayOf<ViewGroup?>(bottomNavigationWrapper), viewDataList)
            }
            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                // Both views are searched because content built by the adapter may sit in
                // contentWrapper, while other fields stay in containerLayout. Null entries are
                // passed as they are.
                bindViewDataToViews(arrayOf(contentWrapper, containerLayout), viewDataList)
            }
            ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader -> {
                 bindViewDataToViews(arrayOf<ViewGroup?>(headerWrapper), viewDataList)
            }
            ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader -> {
                bindViewDataToViews(arrayOf<ViewGroup?>(floatingWrapper), viewDataList)
            }

            else -> Unit
        }
    }

    override fun onDestroy() {
        // Only contentWrapper is cleared here, which drops the reference to the adapter-built
        // content.
        contentWrapper = null
        super.onDestroy()
    }

    override fun handleRequestKey(key: String) {
        // The key is searched in top navigation, bottom navigation, content and then container.
        // When no view matches, no focus change happens.
        findViewInParents(key, topNavigationWrapper, bottomNavigationWrapper,
            contentWrapper, containerLayout
        )?.requestFocusAndMoveCursorToEnd()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The app bar state is stored in viewStateBundle before the superclass saves, so it can be
        // restored after recreation.
        view?.findAppBarLayout()?.saveAppBarState(viewStateBundle)
        // The superclass saves after viewStateBundle has been updated, so the bundle it writes
        // includes the app bar state.
        super.onSaveInstanceState(outState)
    }
}
