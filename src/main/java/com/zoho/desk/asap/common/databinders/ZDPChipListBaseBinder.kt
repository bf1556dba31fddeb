/*
 * Shows a fixed list of tag strings as list rows, with each tag's index as its row id.
 * getZPlatformListData builds the rows from tags, and bindListItem puts each row's text into the
 * view keyed "zpTag". initialize reports success and then asks for the list item segment to be
 * rendered.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

open class ZDPChipListBaseBinder(var c : Context, var tags : List<String>?) : ZDPortalListBinder(c)  {
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = items.also {
        // If the row data is not a String, the safe cast gives null and the tag view gets null; if
        // no view has the key "zpTag", nothing is set.
        it.firstOrNull { it.key == "zpTag" }?.setData(data.data as? String)
    }



    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        val data = arrayListOf<ZPlatformContentPatternData>()
        // Tags ["a","b"] give rows with ids "0" and "1". A null tags list still calls
        // onListSuccess, with an empty list.
        tags?.forEachIndexed { index, s -> data.add(ZPlatformContentPatternData(index.toString(),s))  }
        onListSuccess(data)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess()
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }
}
