package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

// TODO: A common ZPListUIHandler should be created and inherit by both ZPlatFormOnListUIHandler and ZPlatformOnBottomSheetUIHandler
interface ZPlatformOnBottomSheetUIHandler : ZPlatformOnUIHandler {
    /**
     *  To set the pattern data for pagination
     *  @param data listPattern that is received from server
     */
    fun insertData(data: ArrayList<ZPlatformContentPatternData>)

    /**
     *  To set the pattern data for pagination
     *  @param data listPattern that is received from server
     *  @param position to insert the data at specified position
     */
    fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int)

    /**
     *  To set the pattern data for pagination
     *  @param data listPattern that is received from server
     */
    fun insertData(data: ZPlatformContentPatternData)

    /**
     *  To set the pattern data for pagination
     *  @param data listPattern that is received from server
     *  @param position to insert the data at specified position
     */
    fun insertData(data: ZPlatformContentPatternData, position: Int)

    /**
     * update the data with the find and replace the uniqueId
     */
    fun updateData(data: ZPlatformContentPatternData)
    /**
     * update the data with the find and replace the uniqueId
     */
    fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData)
    /**
     * If there is a ListPattern, list triggers LayoutModel by uniqueIds present in viewDataList
     */
    fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>)
    /**
     * update the data by its position
     */
    fun updateData(data: ZPlatformContentPatternData, position: Int)


    /**
     * remove the data with uniqueId
     */
    fun removeData(data: ZPlatformContentPatternData)

    /**
     * remove the data with uniqueId
     */
    fun removeData(data: List<ZPlatformContentPatternData>)
    /**
     * clear all the data
     */
    fun clearData()

    /**
     * refresh ui
     */
    fun refresh()

    /**
     *  To boolean whether it should enable pagination or not
     */
    fun enableLoadMore(enableLoadMore: Boolean)

    /**
     * Set scroll position
     */
    fun scrollToPosition(position: Int, isSmoothScroll: Boolean)

    /**
     * To expand/collapse the bottomSheet if listScrollEnabled is true then the list view expects scroll
     */
    fun setExpanded(expand: Boolean) {}

    /**
     * updateListItemUI tigger compound view in the layout
     */
    fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData)
}
