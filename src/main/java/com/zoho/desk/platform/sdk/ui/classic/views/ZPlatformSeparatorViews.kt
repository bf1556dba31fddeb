/*
 * Builds a separator as a vertical LinearLayout wrapper that holds one plain View, and the item's
 * resolved style is always applied to that inner View. Sizing comes from itemSizeAttribute at both
 * levels: margin params relative to parent for the wrapper, linear layout params for the child.
 * Style is applied once from uiData(key) and again whenever bindViewData calls back with new data,
 * each time on the same child.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.createLinearLayoutParams

/**
 * Applies the resolved style for a separator item.
 */
fun ViewGroup.applySeparatorStyle(
    viewData: ZPlatformViewData?,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?,
    child: View
) = item.applyResolvedStyle(componentListener, viewData) { style ->
    child.applyItemStyle(this, item, componentListener, style, viewData)
}

/**
 * Creates a separator view that draws a simple divider line with configurable style.
 */
fun ZPItem.createSeparator(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val c = parent.context
    // The wrapper only carries margins, so spacing around the line stays apart from the styled
    // child.
    val parentView = LinearLayout(c).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = createMarginParams(this@createSeparator.itemSizeAttribute, parent)
    }

    val child = View(c).apply {
        layoutParams = createLinearLayoutParams(this@createSeparator.itemSizeAttribute)
    }
    // The child must already be inside the wrapper before the style calls below, which are given
    // both views.
    parentView.addView(child)

    // Initial style
    parentView.applySeparatorStyle(uiData(key), this, componentListener, child)

    // Reactive binding
    parentView.bindViewData(key, componentListener, recordId) { data ->
        parentView.applySeparatorStyle(data, this@createSeparator, componentListener, child)
    }

    // The wrapper joins parent only after the first style pass and the binding are in place.
    parent.addView(parentView)
}
