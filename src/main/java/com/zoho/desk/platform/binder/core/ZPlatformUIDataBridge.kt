package com.zoho.desk.platform.binder.core

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import org.json.JSONObject

/**
 * UI bridge whose extra members all default to "not provided": null palette, null font, copy
 * disabled.
 */
interface ZPlatformUIDataBridge: ZPlatformBaseDataBridge {

    /**
     * Return the theme color palette
     */
    fun getThemeColorPalette(isDarkTheme : Boolean) : ZPlatformThemeColorPalette? {
        // Null tells the caller no custom palette exists for this theme mode.
        return null
    }

    fun getFont(fontWeight: ZPFontWeightType): Typeface? {
        // Null means no custom typeface for this weight.
        return null
    }

    fun enableTextCopyAction(): Boolean {
        // Text copy is off unless an implementation returns true.
        return false
    }

    /**
     * called when every item in the views bound successfully from data.
     * All the UI modification can be done in this function
     * @param data Changed view pattern data is given as argument which is used to bind the data to view
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {

        return super.bindItems(data, items)
    }

    /**
     * Return the Platform UI response JSON for the given screen
     */
    fun getUIResponse(screenUId: String, onSuccess: (JSONObject) -> Unit, onFail: () -> Unit){

    }

    /**
     * Return the Platform UI response JSON
     */
    fun getUIResponse(onSuccess: (JSONObject) -> Unit, onFail: () -> Unit)


    /**
     * Return the array of Platform UI Jsons body
     */
    fun getUIResponseArray(onSuccess: (List<JSONObject>) -> Unit, onFail: () -> Unit): Boolean {
        // False signals this bridge does not serve an array response, so callers use a
        // single-response path instead; onSuccess and onFail are never called by this default.
        return false
    }


    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindBottomNavigation(items)
    }

    override fun bindDataError(
        uiStateType: ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return super.bindDataError(uiStateType, items)
    }

    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindSearch(items)
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super.bindTopNavigation(items)
    }

    override fun onConfigurationChanged(newConfig : Configuration){
        super.onConfigurationChanged(newConfig)
    }

    override fun onSaveInstanceState(outState : Bundle){
        super.onSaveInstanceState(outState)
    }

    /**
     * Called to handle the resumption of navigation from the back stack.
     *
     * This function is invoked when the app resumes navigation from the back stack. It allows you to perform
     * necessary actions or restore state as needed when returning to the main screen from a backstack.
     *
     */
    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
    }

}
