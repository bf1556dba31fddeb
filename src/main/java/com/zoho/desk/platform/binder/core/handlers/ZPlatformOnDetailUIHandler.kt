package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * Handler for a detail page whose header is driven by view data and an app bar that can expand or
 * collapse.
 */
interface ZPlatformOnDetailUIHandler : ZPlatformOnUIHandler {
    /**
     * UpdateHeaderItemUI triggers LayoutModel for the header layout
     * @param viewData is a list of data such as uniqueId will be sent
     */
    fun updateHeaderItemUI(viewData: ArrayList<ZPlatformViewData>)

    /**
     * UpdateHeaderItemUI triggers LayoutModel for the header layout
     * @param viewData is a data such as uniqueId will be sent
     */
    fun updateHeaderItemUI(viewData: ZPlatformViewData)

    /**
     * setExpanded animates the appBarLayout with given expand value
     * @param expand expects boolean value to expand or collapse the AppBarLayout
     * @param animate expects boolean value to indicate running animation or not
     */
    fun setExpanded(expand: Boolean, animate: Boolean = false)

    /**
     * For refresh data with use the data
     */
    fun refresh()
}
