package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyWeightSum
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.renderItemWithCallback

/**
 * Applies the resolved style for a group container item.
 */
fun ViewGroup.applyGroupStyle(
    viewData: ZPlatformViewData?,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?
) = item.applyResolvedStyle(componentListener, viewData) { style ->
    applyGroupItemStyle(item, componentListener, style, viewData)
}

/**
 * Creates a vertical [LinearLayout] container that renders the item's children,
 * binds its actions and applies its style.
 *
 * @param parent The parent ViewGroup.
 * @param recordId The current data record ID.
 * @param uiData Lambda to get UI state for sub-items.
 * @param componentListener The listener for component events.
 */
fun ZPItem.createGroup(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val c = parent.context
    val container = LinearLayout(c).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = createMarginParams(this@createGroup.itemSizeAttribute, parent)
    }
    // Weight sum is set before children are rendered so weighted children are measured against it.
    container.applyWeightSum(this)

    // Children are rendered into the container before actions and style are applied, so all three
    // act on a populated container.
    renderItemWithCallback(container, recordId, uiData, componentListener)
    container.zPlatformClickable(actionsList)

    // Initial style
    container.applyGroupStyle(uiData(key), this, componentListener)

    // Reactive binding
    container.bindViewData(key, componentListener, recordId) { data ->
        container.applyGroupStyle(data, this@createGroup, componentListener)
    }

    // Added to the parent last, after content, actions and initial style are in place.
    parent.addView(container)
}
