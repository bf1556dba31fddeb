package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * Handler for an editable list, where items are hidden or shown and focus moves between controls
 * by uniqueId and key.
 */
interface ZPlatformOnEditListUIHandler: ZPlatformOnUIHandler  {

    /**
     * updateListItemVisibility is used to hide/show item from the list
     * @param data contains uniqueId to apply to compound view with associate,placeholder if ist pattern
     * @param isHide is equivalent to view gone/visible (true is equal to gone)
     */
    fun updateListItemVisibility(data: ZPlatformContentPatternData, isHide: Boolean)

    /**
     * updateListItemVisibility is used to hide/show item from the list
     * @param data contains uniqueId to apply to compound view with associate,placeholder if ist pattern
     * @param isHide is equivalent to view gone/visible (true is equal to gone)
     */
    fun updateListItemVisibility(data: List<ZPlatformContentPatternData>, isHide: Boolean)

    /**
     * setScroll when user click next and not find view with uniqueId then need to set scroll
     */
    fun scrollToPosition(position: Int, isSmoothScroll: Boolean)

    /**
     * Updates the list with this listPattern
     * @param data : listPattern that is received from server
     */
    fun updateData(data: ZPlatformContentPatternData)

    /**
     * For refresh data with use the data
     */
    fun refresh()
    /**
     * requestFocusListItemUI is used to focus Control with specified key and uniqueId
     * @param uniqueId is to apply for control with associate,placeholder if ist pattern
     * @param key is unique value to find the control in compound view
     * @see ZPlatformFocusController it helps differentiate among next, previous and done
     */
    fun requestFocusListItemUI(uniqueId: String, key: String)

    /**
     * updateListItemUI tigger compound view in the layout
     */
    fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData)
}
