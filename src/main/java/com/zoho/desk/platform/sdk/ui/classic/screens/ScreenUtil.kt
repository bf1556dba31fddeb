package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.customviews.ScrollStateScrollView
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.util.extractViewState
import com.zoho.desk.platform.sdk.ui.util.positiveOrNull
import com.zoho.desk.platform.sdk.view.R
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.classic.flattenViewData
import com.zoho.desk.platform.sdk.ui.classic.getSegmentIncludedItems

/**
 * Binds detail items to a container segment and attaches them to the current view group.
 *
 * This function processes a container segment and its associated content pattern data,
 * generating and rendering appropriate detail items based on the provided adapter data.
 *
 * @param containerSegment The UI segment to bind detail items against, or `null` if none is specified.
 * @param headerData The content pattern data containing metadata and unique identifiers for binding.
 * @param detailAdapterData A data structure containing detail item generation logic and rendering callbacks.
 */
internal fun ViewGroup.bindDetailItems(containerSegment: ZPlatformUIProto.ZPSegment?, headerData: ZPlatformContentPatternData, detailAdapterData: DetailAdapterData) {
    // A null segment, or a null result from getSegmentIncludedItems, leaves the view group
    // untouched.
    containerSegment?.let { containerSegment ->
        containerSegment.findSegmentPatternItem(detailAdapterData.componentListener?.uiData
        )?.let { segment ->
            val detailItems: ArrayList<ZPlatformViewData> =
                detailAdapterData.getDetailItems.invoke(
                    headerData,
                    segment.flattenViewData(detailAdapterData.componentListener?.uiData
                    )
                )

            // Each view asks for its data by key. With duplicate keys the first match wins, and an
            // unknown key gives null.
            segment.renderItem(this@bindDetailItems,headerData.uniqueId,{ key -> detailItems.find { item -> item.key == key } },detailAdapterData.componentListener)
        }
    }
}

/**
 * Attaches detail items to the appropriate container, either collapsible or standard, within the current view group.
 *
 * Determines the container type based on the collapse configuration and ensures the correct container is prepared
 * before binding the detail items.
 *
 * @param containerSegment The UI segment containing the details to bind.
 * @param headerData The content pattern data associated with the container, providing metadata and identifiers.
 * @param detailAdapterData A data structure containing logic for generating and rendering detail items.
 * @param isCollapseEnabled A boolean flag indicating whether the container supports collapsing functionality.
 */
internal fun ViewGroup.bindDetailItemsInContainer(containerSegment: ZPlatformUIProto.ZPSegment, headerData: ZPlatformContentPatternData, detailAdapterData: DetailAdapterData, isCollapseEnabled: Boolean = false) {
    val contentChild = if (isCollapseEnabled) {
        // Collapse mode expects a child with this id to already be in the hierarchy. Its existing
        // children are not cleared, so new items are added after them.
        findViewById<ViewGroup>(R.id.z_platform_content_wrapper)
    } else {
        LinearLayout(context).apply {
            orientation =
                LinearLayout.VERTICAL
            val layoutParams = this.createItemLayoutParams(containerSegment.segmentSizeAttribute)
            setLayoutParams(layoutParams)
            
            // Clear the container and add the new LinearLayout
            this@bindDetailItemsInContainer.removeAllViews()
            // All existing children are removed first, so binding again replaces the previous
            // content instead of stacking a second copy.
            this@bindDetailItemsInContainer.addView(this)
        }
    }
    
    contentChild?.bindDetailItems(containerSegment, headerData, detailAdapterData)
}

/**
 * Call on a [ZPlatformUIProto.ZPSegment] to wrap [inflateContent] inside a new
 * [ScrollStateScrollView] with a vertical [LinearLayout] host.
 *
 * [inflateContent] receives the freshly-created [LinearLayout] so the caller can inflate /
 * render any views into it.  Once it is added to the scroll view, [onLayoutRendered] is called
 * before the scroll view is attached to the parent, allowing any post-layout wiring (e.g. listener attachment).
 *
 * @param parent            The [ViewGroup] that will receive the scroll container.
 * @param onLayoutRendered  Called with the content layout after it is populated.
 * @param componentListener Used to read scroll state from the saved view state bundle and to apply the theme colour.
 * @param inflateContent    Called with the content [LinearLayout] so the caller can add views.
 */
internal fun ZPlatformUIProto.ZPSegment?.createScrollContainer(
    parent: ViewGroup,
    onLayoutRendered: (ViewGroup) -> Unit,
    componentListener: ZPlatformComponentListener,
    inflateContent: (ViewGroup) -> Unit
) {
    val ctx = parent.context
    parent.addView(
        ScrollStateScrollView(ctx, componentListener.extractViewState(), "Z_PLATFORM_EDIT_LIST_SCROLL_STATE").apply {
            id = R.id.z_platform_edit_list_scroll_view
            // The weight of 1 lets the scroll view take the space left over when the parent is a
            // vertical LinearLayout.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            // Stretches content that is shorter than the viewport to fill it, so backgrounds and
            // bottom-aligned views reach the edge.
            isFillViewport = true
            this.hideKeyBoard = true
            val contentLayout = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // With a null receiver segment no padding is applied.
                this@createScrollContainer?.let { this.applyPaddingOnly(it.segmentSizeAttribute) }
                inflateContent(this)
            }
            addView(contentLayout)
            // This runs before the scroll view is attached to the parent, so the content has no
            // attached window yet.
            onLayoutRendered(contentLayout)
            this@createScrollContainer?.style?.tintColorId?.let { tintColorId ->
                tintColorId.resolveColor(componentListener.themeData, null)?.let { color ->
                    this.setNestedEdgeColor(color)
                }
            }
            // Only registers the restore here. The actual scroll waits for a global layout after
            // the view is attached.
            restoreScrollState()
        }
    )
}

/**
 * Restores the saved scroll position once the content has been laid out with a
 * non-zero height.  Marks the view invisible until the scroll position has been
 * applied to avoid a visible flash.
 */
internal fun ScrollStateScrollView.restoreScrollState() {
    // The saved value defaults to 0 when the key is absent. If the bundle is missing or
    // positiveOrNull yields null, nothing is restored.
    savedInstanceBundle?.getInt(key, 0)?.positiveOrNull()?.let { position ->

        if (visibility == View.VISIBLE && position != 0) {
            // INVISIBLE rather than GONE keeps the view in layout, so its child still gets a
            // measured height that the listener waits for.
            visibility = View.INVISIBLE
        }

        viewTreeObserver.addOnGlobalLayoutListener(
            ScrollRestoreListener(this, viewTreeObserver, position)
        )
    }
}
