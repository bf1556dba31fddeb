/*
 * Holds the state shared by bottom-sheet binders: the UI and navigation handlers and the request
 * key, all set in initialize. Subclasses call super.initialize before anything else, so these
 * fields are ready when their own code runs.
 */
package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

open class ZDPBottomSheetBaseBinder : ZPlatformBottomSheetDataBridge{

    var navHandler: ZPlatformOnNavigationHandler? = null
    var uiHandler: ZPlatformOnBottomSheetUIHandler? = null
    var deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()

    /**
     * Stays empty when the arguments are null or have no "reqKey" entry.
     */
    var reqKey = ""

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (errorCode: ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        uiHandler = bottomSheetUIHandler
        navHandler = navigationHandler

        arguments?.apply {
            getString("reqKey")?.also {
                reqKey = it
            }
        }
    }

    /**
     * The default calls neither onSuccess nor onFail, so a subclass that shows a list must
     * override it.
     */
    override fun getZPlatformListData(
        onSuccess: (response: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (errorCode: ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {
    }

}
