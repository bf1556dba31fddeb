/*
 * Interface for a detail screen's data source, combining the base, action, utility and input
 * action bridges. initialize receives the screen's arguments and handlers and reports back through
 * onSuccess or onFail; header data likewise arrives through callbacks rather than a return value.
 * Permission results and back presses have default bodies, so implementers override only what they
 * use.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Detail screen contract: implementers supply initialize and the header data; the other hooks
 * default to doing nothing.
 */
interface ZPlatformDetailDataBridge : ZPlatformBaseDataBridge, ZPlatformActionBridge,
    ZPlatformUtilityBridge, ZPlatformInputActionBridge {

    fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    )

    fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    )

    /**
     * Both permission hooks ignore their results unless overridden.
     */
    fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {}

    fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {}

    /**
     * Returns null unless overridden.
     */
    fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? = null
}
