/*
 * Declares the contract a data provider implements to feed an editable list screen, joining the
 * base, initialise, action, utility and input-action bridges into one interface. The provider is
 * set up with arguments and handlers, supplies the list rows and an optional header through
 * callbacks, fills view data for list and section items, and is told when the list has rendered.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle

import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

import java.util.ArrayList

interface ZPlatformEditListDataBridge : ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    fun getZPlatformEditListData(
        onSuccess: (data: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (uiStateType: ZPUIStateType) -> Unit
    )

    /**
     * The default returns false without calling either callback.
     */
    fun getZPlatformListHeaderData(
        onHeaderSuccess: (data: ZPlatformContentPatternData) -> Unit,
        onFail: (uiStateType: ZPUIStateType) -> Unit
    ): Boolean = false

    /**
     * The default returns null and leaves the passed view data untouched.
     */
    fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = null

    /**
     * Also returns null by default.
     */
    fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = null

    /**
     * The default body does nothing.
     */
    fun onListRendered() {}
}
