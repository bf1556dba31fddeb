package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.customviews.ScrollStateScrollView
import com.zoho.desk.platform.sdk.ui.classic.screens.*
import com.zoho.desk.platform.sdk.ui.util.extractViewState
import com.zoho.desk.platform.sdk.ui.classic.applyNestedScrollStyle
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle

/**
 * Creates and binds a [ScrollStateScrollView] subtree for this item and appends it to [parent].
 *
 * The scroll view receives the listener's bundle and the state key `<item key>_SCROLL_STATE`.
 * Its content is a vertical [LinearLayout] holding the item's children, and the item's style
 * is applied to the scroll view.
 *
 * @param parent Parent layout that receives this scroll container.
 * @param recordId Identifier of the record passed on to the child views.
 * @param uiData Provides the current [ZPlatformViewData] for a component key.
 * @param inputBridge Listener forwarded to the child views and the style binding.
 */
internal fun ZPItem.createScrollView(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    inputBridge: ZPlatformComponentListener?
) {
    // The state key is built from the item key, so two scroll items with the same key share one
    // saved scroll position.
    val scrollView = ScrollStateScrollView(parent.context, inputBridge?.extractViewState(), "${key}_SCROLL_STATE").apply {
        layoutParams = this.createItemLayoutParams(this@createScrollView.itemSizeAttribute)
        // The viewport is filled so short content still stretches to the scroll view's height.
        isFillViewport = true
    }

    val scrollContent = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        // The content height wraps its children so it can grow taller than the viewport and
        // scroll.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    // The children are rendered into the content before it is added to the scroll view.
    this.renderItem(scrollContent,recordId,uiData,inputBridge)

    scrollView.addView(scrollContent)
    // Only the style is rebound on updates; the children are not rendered again.
    scrollView.bindViewData(key) {
        bindScrollStyle(
            scrollView,
            it,
            this@createScrollView,
            inputBridge
        )
    }
    // The initial style comes after the update binding is registered and before the view is
    // attached.
    bindScrollStyle(scrollView, uiData(key), this, inputBridge)
    parent.addView(scrollView)
    // Configure runs last, once the scroll view has its content and a parent.
    scrollView.restoreScrollState()
}

/**
 * Applies the item's resolved style to the scroll view with the given data, or with null.
 */
private fun bindScrollStyle(
    scrollView: ScrollStateScrollView,
    uiData: ZPlatformViewData?,
    itemData: ZPItem,
    inputBridge: ZPlatformComponentListener?
) {
    itemData.applyResolvedStyle(inputBridge, uiData) { styleAttr ->
        scrollView.applyNestedScrollStyle(itemData, inputBridge, styleAttr, uiData)
    }
}
