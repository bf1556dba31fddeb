package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.ArrayList

interface ZPlatformBottomSheetDataBridge : ZPlatformBaseDataBridge,ZPlatformInitialiseDataBridge,ZPlatformActionBridge,ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    /**
     * Completion is reported through onSuccess or onFail with a ZPUIStateType; arguments may be
     * null.
     */
    fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    /**
     * Both state hooks are no-ops by default, so implementers override only what they need.
     */
    fun onStateChanged(newState: Int) {}
    fun onExpanded() {}

    ////
    // @param onSuccess - The success callback to be invoked when fetching the list of data is successful.
    //                  It takes a parameter `data` which is an ArrayList of ZPlatformContentPatternData objects representing the fetched data.
    // @param onFail - The failure callback to be invoked when fetching the list of data fails.
    //               It takes a parameter `error` which represents the error type encountered during the operation.
    // @param isLoadMore - A boolean value indicating whether the operation is being performed for the "Load More" functionality.
    //                   If `true`, it indicates that the fetching operation is being performed to load more data.
    fun getZPlatformListData(onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, isLoadMore: Boolean)

    /**
     * Default returns null. A non-null result is the list of view data produced from `data` and
     * the given `items`; callers must handle null when this is not overridden.
     */
    fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? { return null }
    /**
     * Same contract as bindListItem, applied to section items; returns null unless overridden.
     */
    fun bindSectionItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? { return null }

    /**
     * Returns -1 unless overridden; -1 is the default implementers get when they do not supply an
     * offset for "Load More".
     */
    fun getLoadMoreOffset(): Int {
        return -1
    }

    /**
     * Returns null unless overridden, so no ZPlatformDiffUtil is supplied by default.
     */
    fun getDiffUtil(): ZPlatformDiffUtil? { return null }
}
