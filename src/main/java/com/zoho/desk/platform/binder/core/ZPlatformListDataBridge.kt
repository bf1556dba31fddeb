package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * List screen contract: implementers must override getZPlatformListData and initialize; every
 * other list hook has a default that leaves the SDK's own behaviour in place.
 */
public interface ZPlatformListDataBridge : ZPlatformBaseDataBridge, ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge, ZPlatformUtilityBridge, ZPlatformInputActionBridge {

    /**
     * Return true if want to show header
     */
    public fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ): Boolean {
        // With false the header callbacks are expected to go unused, so an implementation that
        // calls onHeaderSuccess should also return true.
        return false
    }

    /**
     * It is the method to fetch list data.
     * This would be called when you need to initiate a data.
     * SDK is not responsible for scheduling this asynchronous operation, we should handle it.
     */
    public fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    )

    /*
    * will be called after list got rendered
    * */
    public fun onListRendered(){

    }

    /**
     * return the index count of ZPlatformContentPatternData list after which the loadMore listener will be called.
     *  By default, this method will return -1. In this case we will use the default load more offset.
     */
    public fun getLoadMoreOffset(): Int {
        // -1 is the sentinel for "no custom offset"; any other value is taken as the item index
        // that triggers loading more.
        return -1
    }

    /**
     * Diff helper for the list items. By default this method will return null.
     */
    public fun getDiffUtil(): ZPlatformDiffUtil? {
        // Returning null leaves the list without a custom diff helper.
        return null
    }

    /**
     * Can bind the view manually, null implies not doing any manual binding
     */
    public fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // A non-null list replaces the given view data for this item; null keeps the items as
        // passed in.
        return null
    }

    /**
     * Can bind the view manually, null implies not doing any manual binding
     */
    public fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Same contract as bindListItem, applied to section rows: null keeps the given items
        // unchanged.
        return null
    }

    /**
     * To initialise the view and data of the modules
     * This has to be called when each time module is launched.
     * In this asynchronous functionality two states can be processed. onSuccess & onFailure
     * @param onSuccess It has no arguments. Call after receiving success from backend data.
     * @param onFail It has the UI state type as argument. Call when a failure occurred
     * @param listUIHandler It has interface methods of binders to manipulate ui of the view part and also to give real time updation
     * @param navigationHandler It has interface methods of navigation to navigate to  pages
     * */
    public fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )
}
