/*
 * Renders a segment definition's items into a ViewGroup. renderSegment clears the group and hands
 * off to renderStaticItems. renderStaticItems finds the matching pattern item, sizes the group
 * from it and renders its children, looking up each child's data by key. It then applies the
 * segment background, binds view data under a holder key and attaches the segment's actions.
 * renderSectionSegment instead builds a new padded vertical container, renders the section's
 * pattern item into it with the listener as given, and inserts it as the first child.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.applyGroupBackgroundStyle
import com.zoho.desk.platform.sdk.ui.classic.applyHeight
import com.zoho.desk.platform.sdk.ui.classic.applyMinHeight
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.findSegmentPatternItem
import com.zoho.desk.platform.sdk.ui.classic.renderItem
import com.zoho.desk.platform.sdk.ui.classic.renderItemWithListener
import com.zoho.desk.platform.sdk.ui.classic.customviews.CustomContainerView

fun ViewGroup.renderSegment(
    segmentData: ZPSegment,
    data: ZPlatformPatternData,
    getItems: (String?) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener
) {
    // Clearing first means a repeated call replaces the children instead of adding a second copy.
    removeAllViews()
    renderStaticItems(segmentData, data, getItems, componentListener)
}

fun ViewGroup.renderStaticItems(
    segmentData: ZPSegment,
    data: ZPlatformPatternData,
    getItems: (String?) -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener
) {
    // The list is fetched once, and each item key lookup uses firstOrNull, so a duplicated key
    // resolves to its first entry and a null list makes every lookup return null.
    val patternItems = getItems(data.patternKey)
    // Item clicks are reported with this pattern's data; nested item clicks with the child's data
    val events = componentListener.copy(
        onClick = { action, _ -> componentListener.onClick?.invoke(action, data) },
        onNestedRecyclerViewItemClick = { action, viewData ->
            componentListener.onClick?.invoke(action, viewData)
        }
    )
    // When no pattern item matches, no children are rendered and no height is applied, but the
    // background, binding and actions below still run.
    segmentData.findSegmentPatternItem(componentListener.uiData, data.patternKey)
        ?.let { item ->
            layoutParams = applyHeight(item.itemSizeAttribute)
            applyMinHeight(item.itemSizeAttribute)
            item.renderItem(this, data.uniqueId, { itemKey ->
                patternItems?.firstOrNull { it.key == itemKey }
            }, events)
        }
    applyGroupBackgroundStyle(componentListener, segmentData.style)
    // The binding key is the pattern key plus a fixed suffix, so "row" gives
    // "rowZPlatformStaticItemHolder"; a null patternKey is written into the template as "null".
    bindViewData(
        "${data.patternKey}ZPlatformStaticItemHolder",
        events,
        data.uniqueId
    )
    // The actions are attached to the whole group, not to any single rendered child.
    this.zPlatformClickable(segmentData.actionsList)
}

/**
 * * [ViewGroup.renderSectionSegment] * Renders the segment inside section pattern
 */
fun ViewGroup.renderSectionSegment(
    sectionSegmentData: ZPSegment?,
    getItems: () -> ArrayList<ZPlatformViewData>?,
    componentListener: ZPlatformComponentListener
) {
    // A null segment returns before removeAllViews, so the views already shown are left in place.
    sectionSegmentData ?: return
    removeAllViews()
    val context = context
    val container = createSegmentContainer(context)
    val attribute = sectionSegmentData.segmentSizeAttribute
    container.applyPaddingOnly(attribute)
    val segmentItems = getItems()
    // Unlike renderStaticItems, the lookup passes no pattern key and the listener is used without
    // wrapping its click handlers.
    sectionSegmentData.findSegmentPatternItem(componentListener.uiData)
        ?.let { item ->
            item.renderItemWithListener(container, { itemKey ->
                segmentItems?.firstOrNull { it.key == itemKey }
            }, componentListener)
        }
    // Index 0 puts the container ahead of any views added to this group later.
    addView(container, 0)
}

/**
 * Gives full width, content height, vertical stacking and no gravity.
 */
fun createSegmentContainer(context: Context): CustomContainerView =
    CustomContainerView(context).apply {
        orientation = LinearLayout.VERTICAL
        (LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.NO_GRAVITY })
            .also { layoutParams = it }
    }
