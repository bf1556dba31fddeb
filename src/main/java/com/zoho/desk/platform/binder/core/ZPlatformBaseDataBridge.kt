/*
 * Declares default lifecycle hooks and bind methods for error states, search, top and bottom
 * navigation and item content, so an implementer overrides only the ones it needs.
 */
package com.zoho.desk.platform.binder.core

import android.content.res.Configuration
import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList

/**
 * Base data bridge; its callbacks do nothing and its bind methods return null
 * unless an implementation overrides them.
 *
 */
interface ZPlatformBaseDataBridge {
    fun resumeFromBackStack() {

    }

    fun onSaveInstanceState(outState: Bundle) {

    }

    fun onConfigurationChanged(newConfig: Configuration){

    }
    /**
     * The UI state type comes with the items, but this default ignores both.
     */
    fun bindDataError(
        uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }

    fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return null
    }

    /**
     * The content pattern data comes with the items, but this default ignores both.
     */
    fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return null
    }
}
