/*
 * Forwards the user from this header-less placeholder to the screen named by "asapScreenKey" and
 * passes results back toward the screen below. initialize reports success first and then starts
 * the forward navigation, but only when there is no saved state, arguments are present and
 * resumeFrmBackStack is still false. When the screen is resumed from the back stack, it sets that
 * flag so later initialize calls do not navigate again, and it posts two "resumeFromBackStack"
 * results. onResultData passes a "ticketsWidgetRefresh" result on to the caller.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Detail screen that shows no header of its own. It opens the screen named by "asapScreenKey" in its
 * place and leaves, so back from that screen returns to the screen below.
 */
class ASAPDrawerMenuScreen(context: Context) : ZDPortalDetailsBinder(context) {

    /**
     * Only resumeFromBackStack sets this to true, and after that initialize no longer forwards to
     * the "asapScreenKey" screen.
     */
    var resumeFrmBackStack = false

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        // Success is reported before the forward navigation starts, so the platform treats this
        // screen as loaded even if no screen key is present and nothing follows.
        onSuccess()
        if (uiHandler?.savedInstanceState == null && arguments != null && !resumeFrmBackStack) {
            resumeFrmBackStack = false
            arguments.getString("asapScreenKey")?.let { screenKey ->
                navigationHandler.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .setNavigationKey(screenKey)
                        .passOn().finishCurrentScreen().passData(arguments)
                        .build()
                )
            }
        }
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        // Other request keys, and a "ticketsWidgetRefresh" result with null data, are handled only
        // by the base class.
        if (requestKey == "ticketsWidgetRefresh" && data != null) {
            navHandler?.setResult(requestKey, data)
        }
    }

    override fun resumeFromBackStack() {
        resumeFrmBackStack = true
        super.resumeFromBackStack()
        // The flag is set before the base call so that any initialize run during the resume skips
        // the forward navigation.
        navHandler?.setResult("resumeFromBackStackLayout", Bundle().apply {
            putBoolean("resumeFromBackStack", true)
        })
        navHandler?.setResult("resumeFromBackStackDepartment", Bundle().apply {
            putBoolean("resumeFromBackStack", true)
        })
    }

    /**
     * The callback is never called, so no header is bound.
     */
    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // No header data required
    }
}
