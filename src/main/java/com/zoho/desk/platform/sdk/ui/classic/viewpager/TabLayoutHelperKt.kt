/*
 * Builds a Material TabLayout from a proto item, fills it with tabs rendered from list view data,
 * and links it to a ViewPager2 through TabLayoutMediator. addTabLayoutItem creates and adds the
 * layout, populates the tabs, rebuilds them whenever the bound data changes, stores the item in
 * the tag's live data, and then calls attachTabMediator. The mediator reads the item back from
 * that tag to give each tab a TextView styled by the item's first child. setupTabSelection then
 * swaps between the first child's style and the selected-pattern child's style as the selection
 * changes, and colors the indicator.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindTabSelection
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.views.*
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.classic.applyBackgroundStyle
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.classic.applyTextStyle
import com.zoho.desk.platform.sdk.ui.classic.createItemBackground
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.findPatternItem
import com.zoho.desk.platform.sdk.ui.classic.flattenViewData
import com.zoho.desk.platform.sdk.ui.classic.views.applyGroupStyle

/**
 * Finds the first [TabLayout] in the view hierarchy.
 */
private fun findTabLayout(view: View): TabLayout? {
    // Depth-first, pre-order search: the view itself is checked before its children, so the first
    // match in child order wins.
    if (view is TabLayout) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = findTabLayout(view.getChildAt(i))
            if (child != null) return child
        }
    }
    // Reached for a leaf view that is not a TabLayout, or a group with no matching descendant.
    return null
}

/**
 * Attaches a [TabLayoutMediator] which binds [tabLayout] (or the first descendant
 * [TabLayout] of [parent]) with [viewPager] (or the first descendant [ViewPager2] of [parent]).
 * No-ops if either component is not found.
 */
internal fun attachTabMediator(
    parent: ViewGroup,
    componentListener: ZPlatformComponentListener?,
    selectedPosition: Int? = null,
    tabLayout: TabLayout? = null,
    viewPager: ViewPager2? = null,
    getTitle: ((position: Int) -> String)? = null
) {
    // Explicit arguments take precedence over the search; if either component is neither given nor
    // found, nothing is attached.
    val resolvedViewPager = viewPager ?: findViewPager(parent) ?: return
    val resolvedTabLayout = tabLayout ?: findTabLayout(parent) ?: return
    // The item is present only when the tag is a PlatformUiLiveData holding a ZPItem, which
    // addTabLayoutItem sets before calling here; without it, tabs get plain text and no selection
    // styling.
    val tabLayoutItem = (resolvedTabLayout.tag as? PlatformUiLiveData)?.data as? ZPlatformUIProto.ZPItem

    // Mediator does the align the tab layout with the view pager.
    TabLayoutMediator(resolvedTabLayout, resolvedViewPager) { tab, position ->
        val defaultItem = tabLayoutItem?.itemsList?.firstOrNull()
        // A TextView custom view is used because applyTabStyle only styles TextView custom views;
        // for example, position 2 with no getTitle gets the text "Page- 2".
        if (defaultItem != null) {
            val tabView = TextView(parent.context).apply {
                text = getTitle?.invoke(position) ?: "Page- $position"
                this.applyPaddingOnly(defaultItem.itemSizeAttribute)
            }
            tab.customView = tabView
            applyTabStyle(defaultItem, tab, componentListener)
        } else {
            // Without a style item, the tab's built-in text is used instead of a custom view.
            tab.text = getTitle?.invoke(position) ?: "Page- $position"
        }
    }.attach()

    // The selection listener and indicator styling need the item's child styles, so they are
    // skipped without it.
    if (tabLayoutItem != null) {
        resolvedTabLayout.setupTabSelection(tabLayoutItem, selectedPosition, componentListener)
    }
}

/**
 * The inactive style is the first child item and the active style is the child whose key equals
 * selectedPatternId; either may be null, in which case that transition is left unstyled.
 */
private fun TabLayout.setupTabSelection(
    tabLayoutItem: ZPlatformUIProto.ZPItem,
    selectedPosition: Int?,
    componentListener: ZPlatformComponentListener?
) {
    val items = tabLayoutItem.itemsList

    val inactiveHeaderItem = items.firstOrNull()
    val activeHeaderItem = items.firstOrNull { it.key == tabLayoutItem.style.tabViewStyle.selectedPatternId }

    // Selecting a tab applies the active style and unselecting applies the inactive one;
    // reselecting changes nothing.
    this.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            activeHeaderItem?.let { applyTabStyle(it, tab, componentListener) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            inactiveHeaderItem?.let { applyTabStyle(it, tab, componentListener) }
        }
    })

    // Style the initially selected tab.
    this.getTabAt(selectedPosition ?: 0)?.let {
        // The listener does not fire for a tab that is already selected, so the initial tab is
        // styled here; an out-of-range position yields no tab, and the step is skipped when there
        // is no active item.
        applyTabStyle(activeHeaderItem ?: return@let, it, componentListener)
    }

    // Records whether the indicator item supplied a color, so that the active item's text color is
    // used only as a fallback.
    var indicatorColorApplied = false
    val indicatorItem = items.firstOrNull { it.itemType == ZPlatformUIProto.ZPItemType.tabViewIndicator }
    if (indicatorItem != null) {
        // The indicator drawable is built from the child item whose type is tabViewIndicator.
        setSelectedTabIndicator(
            indicatorItem.createItemBackground(this.context, componentListener)
        )
        indicatorItem.style?.bgColorId
            .resolveColor(componentListener?.themeData)?.let {
                this.setSelectedTabIndicatorColor(it)
                indicatorColorApplied = true
            }
    }
    // Reached when there is no indicator item or its background color does not resolve against the
    // theme data.
    if (!indicatorColorApplied) {
        activeHeaderItem?.style?.textStyle?.textColorId
            .resolveColor(componentListener?.themeData)?.let {
                this.setSelectedTabIndicatorColor(it)
            }
    }
}

/**
 * Applies the header item's background and text style to the tab's custom [TextView].
 */
private fun applyTabStyle(
    headerItem: ZPlatformUIProto.ZPItem,
    tab: TabLayout.Tab?,
    componentListener: ZPlatformComponentListener?
) {
    // Tabs whose custom view is not a TextView, such as the LinearLayout tabs from populateTabs,
    // are left unchanged.
    val tabView = tab?.customView as? TextView ?: return
    tabView.applyBackgroundStyle(componentListener,
        headerItem.style
    )
    tabView.applyTextStyle(componentListener,
        headerItem.style.textStyle
    )
}


/**
 * Creates the TabLayout for this item, fills it from the view data under the item's key, keeps it
 * in sync with later data, and links it to a pager found under parent.
 */
internal fun ZPlatformUIProto.ZPItem.addTabLayoutItem(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val item = this
    val viewHolder = TabLayout(parent.context)
    viewHolder.apply {
        //Setup the layout params and gravity for tab layout.
        layoutParams = this.createMarginParams(item.itemSizeAttribute, parent)
        // Only expandableTab switches to MODE_AUTO with start gravity; other types keep
        // TabLayout's defaults.
        if (item.style.tabViewStyle.tabViewType == ZPlatformUIProto.ZPTabViewStyle.ZPTabViewType.expandableTab) {
            tabMode = TabLayout.MODE_AUTO
            tabGravity = TabLayout.GRAVITY_START
        }
        // The id is the hash of the key, so items sharing a key get the same view id.
        id = item.key.hashCode()
    }
    // Added to the parent before the styling is applied.
    parent.addView(viewHolder)

    viewHolder.applyGroupItemStyle(item,
        componentListener
    )

    val fieldId = item.key
    viewHolder.populateTabs(uiData(fieldId), recordId, fieldId, item, componentListener)

    // On each new data value, the existing tabs are removed before rebuilding so that old tabs do
    // not accumulate.
    viewHolder.bindViewData(fieldId) {
        viewHolder.removeAllTabs()
        viewHolder.populateTabs(it, recordId, item.key, item, componentListener)
    }

    (viewHolder.tag as? PlatformUiLiveData)?.data = item

    // The new layout is passed explicitly, while the ViewPager2 is searched for under parent.
    attachTabMediator(parent, componentListener, tabLayout = viewHolder)
}

/**
 * Adds one tab per entry in the view data's list, with each tab's custom view rendered from the
 * pattern item matching the entry's patternKey.
 */
private fun TabLayout.populateTabs(
    viewData: ZPlatformViewData?,
    recordId: String,
    fieldId: String,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?
) {
    this.applyGroupStyle(viewData, item, componentListener)
    // Null view data or a null list adds no tabs, but the group style and selection binding are
    // still applied.
    viewData?.listDataValue?.data?.let {
        it.forEach { headerPattern ->
            val tab = newTab()
            val tabView = LinearLayout(context)
            tab.text = headerPattern.data as? String
            tabView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // If no pattern matches, the tab keeps an empty LinearLayout as its custom view.
            val patternItem = item.findPatternItem(componentListener?.uiData, headerPattern.patternKey)
            if (patternItem != null) {
                // Nested values come from utilityBridge only when both the listener and the bridge
                // exist; otherwise every uiData lookup below returns null.
                val nestedItems = if (componentListener != null && componentListener.utilityBridge != null) {
                    componentListener.utilityBridge.bindNestedListItem(
                        headerPattern,
                        item.flattenViewData(componentListener.uiData),
                    )
                } else {
                    null
                }
                // This shadows the outer recordId, so nested rendering uses this entry's uniqueId.
                val recordId = headerPattern.uniqueId
                val uiData: (String) -> ZPlatformViewData? = { key ->
                    nestedItems?.firstOrNull { it.key == key }
                }

                // Forward nested click actions to the parent listener with this tab's pattern data.
                val nestedListener = componentListener?.copy(
                    onClick = { action, _ ->
                        componentListener.onClick?.invoke(action, headerPattern)
                    }
                )

                patternItem.renderItem(tabView,
                    recordId,
                    uiData,
                    nestedListener)
            }

            tab.customView = tabView
            // The tag identifies the tab by its entry's uniqueId.
            tab.tag = headerPattern.uniqueId
            addTab(tab)
        }
    }

    // Selection callbacks are forwarded to inputActionBridge together with this field's key.
    this.bindTabSelection{ id, position ->
        componentListener?.inputActionBridge?.onPageSelected(id, fieldId, position)
    }

}
