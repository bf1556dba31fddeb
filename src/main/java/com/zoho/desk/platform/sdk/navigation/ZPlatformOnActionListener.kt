package com.zoho.desk.platform.sdk.navigation

import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

/**
 * Both methods return false by default, so an implementer overrides only the callbacks it handles;
 * false reports the event as not handled.
 */
interface ZPlatformOnActionListener {

    /**
     *  Callback for an action on a screen.
     *
     *  @param screenId The ID of the screen where the action occurred.
     *  @param actionKey The key of the action.
     *  @param data An optional parameter that holds the pattern data for the action.
     *  @param passData A function to provide additional data as a Bundle.
     *  @return Boolean to indicate if the event is handled or not. Returns false by default.
     */
    fun onZPlatformAction(screenId: String,
                                actionKey: String,
                                data: ZPlatformPatternData?,
                                passData: () -> Bundle): Boolean{
        return false
    }

    /**
     *  Callback for a navigation on a screen.
     *
     *  @param screenId The ID of the screen where the navigation occurred.
     *  @param navigationKey The key of the navigation.
     *  @param passData A function to provide additional data as a Bundle.
     *  @return Boolean to indicate if navigation is handled or not. Returns false by default.
     */
    fun onZPlatformAction(screenId: String,
                          navigationKey: String,
                          passData: () -> Bundle): Boolean{
        return false
    }
}
