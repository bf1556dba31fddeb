/*
 * Builds a screen's segment views from proto segment definitions and bound view data. Most render
 * functions go through renderSegment, which clears the target group, picks the segment's pattern
 * item and lets the caller's getItems supply the view data. It then renders the item with a key
 * lookup over that list. bindToolbar fills an AppCompat Toolbar from the top navigation segment
 * and stores a PlatformUiLiveData in the toolbar's tag. dispatchToolbarData reads that tag to push
 * later view data into the toolbar, so it relies on bindToolbar having completed first.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.nullIfZero
import com.zoho.desk.platform.sdk.util.setupToolbarForSegment
import com.zoho.desk.platform.sdk.ui.classic.applyGroupBackgroundStyle
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentViewData
import com.zoho.desk.platform.sdk.ui.classic.findItemByType
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.getSegmentIncludedItems

/**
 * Returns the view itself if it is an [EditText], else the first [EditText] found among its descendants.
 */
fun findEditText(view: View): EditText? {
    // The search is depth-first in child order, so the first EditText in pre-order wins. A leaf
    // view that is not an EditText yields null.
    if (view is EditText) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val childAt = view.getChildAt(i)
            findEditText(childAt)?.let { return it }
        }
    }
    return null
}

/**
 * Renders the top navigation and the peek top navigation items into this group.
 */
fun ViewGroup.renderTopNavigationWithPeek(
    segmentData: ZPlatformUIProto.ZPSegment,
    topNavigation: ViewGroup,
    peekTopNavigation: ViewGroup,
    topNavigationItem: ZPlatformUIProto.ZPItem,
    peekTopNavigationItem: ZPlatformUIProto.ZPItem,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener,
) {
    // View data from both items goes into one list, so a single getItems call sees every key of
    // the top and peek navigation.
    val items = arrayListOf<ZPlatformViewData>()
    items.addAll(topNavigationItem.collectItemViewData(componentListener.uiData))
    items.addAll(peekTopNavigationItem.collectItemViewData(componentListener.uiData))
    // Returning here, before removeAllViews, leaves the group's previous content in place when
    // getItems yields null or an empty list.
    val viewDataList = getItems(items)?.takeIf { it.isNotEmpty() } ?: return
    removeAllViews()
    layoutParams = this.createLinearLayoutParams(segmentData.segmentSizeAttribute)
    // The key lookup uses find, so with duplicate keys the first entry wins and a key with no
    // entry resolves to null.
    topNavigationItem.renderItem(topNavigation, "topNavigation", { key -> viewDataList.find { it.key == key } }, componentListener)
    peekTopNavigationItem.renderItem(peekTopNavigation, "peekTopNavigation", { key -> viewDataList.find { it.key == key } }, componentListener)
    this.applyGroupBackgroundStyle(componentListener, segmentData.style)
    // Both groups are attached only after rendering. As with any addView, they must have no other
    // parent by now or Android throws IllegalStateException; the removeAllViews above frees them
    // if they were children of this group.
    addView(topNavigation)
    addView(peekTopNavigation)
}

/**
 * Applies the segment style to this group.
 */
fun ViewGroup.applySegmentStyle(
    segmentData: ZPlatformUIProto.ZPSegment,
    componentListener: ZPlatformComponentListener,
) {
    this.applyGroupBackgroundStyle(componentListener, segmentData.style)
}

/**
 * Renders with the fixed record id bottomNavigation. renderHeader, renderSearch and
 * renderTopNavigation take the same path with their own fixed ids.
 */
fun ViewGroup.renderBottomNavigation(
    segmentBodyData: ZPlatformUIProto.ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener,
) {
    renderSegment("bottomNavigation", segmentBodyData, getItems, componentListener)
}

/**
 * Unlike the other wrappers, forwards patternKey to the pattern lookup in renderSegment. A null
 * key is passed through unchanged.
 */
fun ViewGroup.renderErrorScreen(
    segmentBodyData: ZPlatformUIProto.ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener,
    patternKey: String? = null,
) {
    renderSegment("errorScreen", segmentBodyData, getItems, componentListener, patternKey)
}

/**
 * Replaces the content of this group with a vertical layout holding the segment's item.
 * The group is left empty when no view data is returned for the item.
 */
internal fun ViewGroup.renderSegment(
    recordId: String,
    segmentData: ZPlatformUIProto.ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener,
    patternKey: String? = null,
) {
    // Existing children are removed before any data is checked.
    removeAllViews()
    val layout = LinearLayout(context)
    layout.orientation = LinearLayout.VERTICAL
    layout.layoutParams = layout.createLinearLayoutParams(segmentData.segmentSizeAttribute)
    val item = segmentData.findSegmentPatternItem(componentListener.uiData, patternKey)
    // When no pattern item is found, rendering is skipped, but the empty layout still receives the
    // background style and is added.
    if (item != null) {
        val viewDataList = getItems(item.flattenViewData(componentListener.uiData))
            ?.takeIf { it.isNotEmpty() } ?: return
        item.renderItem(layout, recordId, { key -> viewDataList.find { it.key == key } }, componentListener)
    }
    layout.applyGroupBackgroundStyle(componentListener, segmentData.style)
    addView(layout)
}

/**
 * Binds the top navigation segment: title, back button, right buttons.
 * Sets up live data observation for dynamic updates.
 */
fun BaseScreenFragment.bindToolbar(toolbar: Toolbar?, recordId: String, containerWrapper: ViewGroup?) {
    // Nothing happens without a toolbar or a top navigation segment. Past this point the toolbar
    // is set up and made visible even if the data check below returns early.
    toolbar ?: return
    val segmentData = topNavigationSegment ?: return
    val activity = requireActivity()
    activity.setupToolbarForSegment(toolbar, segmentData)
    toolbar.visibility = View.VISIBLE
    // A null or empty result from the view model returns before styling, button wiring and the tag
    // assignment. In that case this call installs no PlatformUiLiveData for dispatchToolbarData.
    val toolbarItems = baseViewModel?.bindTopNavigation(segmentData.collectSegmentViewData(zPlatformComponentListener.uiData))
        ?.takeIf { it.isNotEmpty() } ?: return
    toolbar.applyGroupBackgroundStyle(zPlatformComponentListener, segmentData.style)
    // Each lookup takes the first pattern of its type; later patterns of the same type are
    // ignored.
    val leftButton = segmentData.patternsList.find { it.itemType == ZPlatformUIProto.ZPItemType.leftBarButton }
    val titleLeft = segmentData.patternsList.find { it.itemType == ZPlatformUIProto.ZPItemType.label }
    val rightButton = segmentData.patternsList.find { it.itemType == ZPlatformUIProto.ZPItemType.rightBarButton }
    // left button
    if (leftButton != null) {
        val lButtonViewData = toolbarItems.find { it.key == leftButton.key }
        if (lButtonViewData != null) {
            toolbar.children.find { it is ImageButton }?.tag = leftButton.key
            val dataIcon = lButtonViewData.imageValue?.placeHolderIcon
            if (dataIcon != null) {
                // The item's tint color id is resolved against the theme data. The data color is
                // passed only when it is non-zero, since nullIfZero turns zero into null.
                val tintColor = leftButton.style.tintColorId.resolveColor(zPlatformComponentListener.themeData, lButtonViewData.dataColor.nullIfZero())
                tintColor?.let { DrawableCompat.setTint(dataIcon, it) }
                toolbar.navigationIcon = dataIcon
            }
            leftButton.applyResolvedStyle(zPlatformComponentListener, lButtonViewData, object : (ZPlatformUIProto.ZPItemStyle) -> Unit {
                override fun invoke(arg: ZPlatformUIProto.ZPItemStyle) {
                    applyStyle(arg)
                }

                private fun applyStyle(style: ZPlatformUIProto.ZPItemStyle) {
                    ((toolbar.children.find { it is ImageButton } as? ImageButton))?.let {
                        it.applyImageViewStyle(leftButton, zPlatformComponentListener, style, lButtonViewData)
                    }
                    // Hiding clears the navigation icon after styling, so a hidden button ends
                    // without an icon even though one was set above.
                    if (lButtonViewData.isHide) toolbar.navigationIcon = null
                }
            })
            // Every tap action installs a listener, but setNavigationOnClickListener keeps only
            // the latest one. The last tap action in the list is therefore the one dispatched.
            leftButton.actionsList.forEach { action ->
                if (action.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.tap) {
                    toolbar.setNavigationOnClickListener {
                        handleToolbarTap(action, it)
                    }
                }
            }
        }
    }
    // dataPostValue is null when there is no label pattern or no view data carrying its key. In
    // that case the title is cleared below.
    val dataPostValue = titleLeft?.let {
        val titleLeftData = toolbarItems.find { it.key == titleLeft.key } ?: return@let null
        // A missing data value becomes an empty title rather than null.
        toolbar.title = titleLeftData.dataValue?.data ?: ""
        titleLeft.applyResolvedStyle(zPlatformComponentListener, titleLeftData, object : (ZPlatformUIProto.ZPItemStyle) -> Unit {
            override fun invoke(arg: ZPlatformUIProto.ZPItemStyle) {
                applyStyle(arg)
            }

            private fun applyStyle(just: ZPlatformUIProto.ZPItemStyle) {
                (toolbar.children.find { it is TextView } as? TextView)?.let {
                    it.applyTextViewStyle(titleLeft, zPlatformComponentListener, just, titleLeftData)
                    it.tag = titleLeftData.key
                }
            }
        })
    }
    if (dataPostValue == null) toolbar.title = ""

    // right button
    rightButton?.let {
        // Remove existing right button views by tag
        toolbar.findViewWithTag<View>(rightButton.key)?.let { toolbar.removeView(it) }
        val iToolbar = LinearLayout(toolbar.context)
        // Wrap-content width, full height and END gravity place the container at the trailing edge
        // of the toolbar.
        val iLP = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        iLP.gravity = Gravity.END
        iToolbar.layoutParams = iLP
        iToolbar.tag = rightButton.key
        toolbar.addView(iToolbar)
        rightButton.itemsList.forEach { item ->
            if (item == null) return@forEach
            // Null entries are skipped. Each item resolves its keys against toolbarItems, taking
            // the first match per key.
            item.renderItem(iToolbar, recordId, { key -> toolbarItems.find { it.key == key } }, zPlatformComponentListener)
        }
        iToolbar.children.forEach {
            // Children without LinearLayout params are left as they are. The rest are centered
            // inside the full-height container.
            val lp = it.layoutParams as? LinearLayout.LayoutParams ?: return@forEach
            lp.gravity = Gravity.CENTER
        }
    }

    toolbar.attachContainerWrapper(containerWrapper)

    // Set up live data observation for later toolbar updates
    toolbar.tag = PlatformUiLiveData(
        key = "ZPlatformToolbarLiveData",
        postValue = { item ->
            if (item.key == leftButton?.key) {
                // This handler runs when dispatchToolbarData invokes the live data stored in the
                // toolbar tag, which replaces any earlier tag. For the left button key it repeats
                // the icon tint, restyles through LeftButtonStyleUpdater and clears the icon when
                // the item is hidden.
                val dataIcon = item.imageValue?.placeHolderIcon
                if (dataIcon != null) {
                    val tintColor = leftButton?.style?.tintColorId.resolveColor(zPlatformComponentListener.themeData, item.dataColor.nullIfZero())
                    tintColor?.let { DrawableCompat.setTint(dataIcon, it) }
                    toolbar.navigationIcon = dataIcon
                }
                if (leftButton != null) {
                    leftButton.applyResolvedStyle(zPlatformComponentListener, item, LeftButtonStyleUpdater(toolbar, leftButton, this@bindToolbar, item))
                }
                if (item.isHide) toolbar.navigationIcon = null
            }
            if (item.key == titleLeft?.key) {
                // Unlike the initial bind, a missing data value is assigned as null here rather
                // than an empty string. A key equal to both the button key and the title key runs
                // both branches.
                toolbar.title = item.dataValue?.data
                if (titleLeft != null) {
                    titleLeft.applyResolvedStyle(zPlatformComponentListener, item, TitleStyleUpdater(toolbar, titleLeft, this@bindToolbar, item))
                }
            }
        }
    )
}

private fun BaseScreenFragment.handleToolbarTap(action: ZPlatformUIProto.ZPAction, view: View) {
    // The clicked view is not forwarded; onClick receives the action and null. Nothing happens
    // when the listener's onClick is null.
    zPlatformComponentListener.onClick?.invoke(action, null)
}

/**
 * Dispatches toolbar updates to the live data tags of a native top segment.
 */
fun BaseScreenFragment.dispatchToolbarData(
    toolbar: Toolbar?,
    viewDataList: List<ZPlatformViewData>,
) {
    val mToolbar = toolbar ?: return
    // Only native top navigation segments take updates. The toolbar tag is then read as the live
    // data that bindToolbar stored.
    val segmentData = topNavigationSegment?.takeIf { it.configuration.isNative } ?: return
    val toolbarLiveData = mToolbar.tag as? PlatformUiLiveData
    // Without a pattern item, every update is skipped, including the per-view pass below.
    val includedItems = segmentData.findSegmentPatternItem(zPlatformComponentListener.uiData)
    if (includedItems != null) {
        // left title
        val leftTitleItem = includedItems.findItemByType(ZPlatformUIProto.ZPItemType.label)
        if (leftTitleItem != null && toolbarLiveData != null) {
            // When no entry carries the label key, a new ZPlatformViewData is posted instead, so
            // the handler still runs for this slot.
            toolbarLiveData.postValue?.invoke(
                viewDataList.find { it.key == leftTitleItem.key } ?: ZPlatformViewData("")
            )
        }

        // left button
        val leftButtonItem = includedItems.findItemByType(ZPlatformUIProto.ZPItemType.leftBarButton)
        if (leftButtonItem != null && toolbarLiveData != null) {
            toolbarLiveData.postValue?.invoke(
                viewDataList.find { it.key == leftButtonItem.key } ?: ZPlatformViewData("")
            )
        }
        // other toolbar views bound by key
        viewDataList.forEach { viewData ->
            for (i in 0 until mToolbar.childCount) {
                (mToolbar.getChildAt(i)).findViewByFieldName(viewData.key)
                    ?.apply {
                        // Each view data key is searched for under every direct toolbar child. A
                        // matching view receives the data only if its own tag is a
                        // PlatformUiLiveData; any other tag is skipped.
                        val liveData = (tag as? PlatformUiLiveData)
                        liveData?.postValue?.invoke(viewData)
                    }
            }
        }
    }
}

fun ViewGroup.renderHeader(
    segmentData: ZPlatformUIProto.ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener,
) {
    renderSegment("header", segmentData, getItems, componentListener)
}

fun ViewGroup.renderSearch(
    segmentBodyData: ZPlatformUIProto.ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener,
) {
    renderSegment("search", segmentBodyData, getItems, componentListener)
}

/**
 * Renders the segment using its segment type name as record id.
 */
fun ViewGroup.renderSegmentByType(
    segmentBodyData: ZPlatformUIProto.ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener,
) {
    // The proto enum constant's name serves as the record id, so renaming that constant changes
    // the id.
    renderSegment(segmentBodyData.segmentType.name, segmentBodyData, getItems, componentListener)
}

fun ViewGroup.renderTopNavigation(
    segmentBodyData: ZPlatformUIProto.ZPSegment,
    getItems: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener,
) {
    renderSegment("topNavigation", segmentBodyData, getItems, componentListener)
}
