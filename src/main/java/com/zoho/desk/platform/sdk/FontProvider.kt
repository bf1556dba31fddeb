/*
 * Loads the UI definition through the data bridge held in the given AppData and passes the parsed
 * ZPApp, with the text-copy flag, to the success callback, or calls the failure callback. The
 * bridge's list response is tried first, and the single-object response is used only when the list
 * was not reported as fetched. Font and palette lookups go to the same bridge and yield null
 * without one.
 */
package com.zoho.desk.platform.sdk

import android.graphics.Typeface
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.proto.ZPlatformProtoUtil
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.AppData
import org.json.JSONObject

internal class FontProvider(appData: AppData) : ZPlatformUIDataBridge  {

    /**
     * Read once at construction; the core data getter invokes the provider on each read, so a
     * provider configured later is not seen here.
     */
    private var uiDataBridge: ZPlatformUIDataBridge? = appData.platformCoreData?.uiDataBridge

    fun loadUIData(onSuccess: (uiApp: ZPApp, enableTextCopyAction: Boolean) -> Unit, onFail: () -> Unit) {
        // A missing bridge and a false return both differ from true, so either one leads to the
        // object fallback.
        val uiDataJSONArrayFetched = uiDataBridge?.getUIResponseArray({ uiDataJSONArray ->
            handleJsonArray(uiDataJSONArray, onSuccess, onFail)
        }, onFail) == true

        if (!uiDataJSONArrayFetched) {
            getUIResponse({ uiDataJSONObject ->
                handleJsonObject(uiDataJSONObject, onSuccess, onFail)
            }, onFail)
        }
    }

    private fun handleApp(app: ZPApp?, onSuccess: (uiApp: ZPApp, enableTextCopyAction: Boolean) -> Unit, onFail: () -> Unit) {
        // Parsing that yields no app counts as failure.
        if (app == null) {
            onFail()
        } else {
            // Without a bridge, text copying defaults to off.
            onSuccess(app, uiDataBridge?.enableTextCopyAction() ?: false)
        }
    }

    private fun handleJsonArray(uiDataJSONArray: List<JSONObject>, onSuccess: (uiApp: ZPApp, enableTextCopyAction: Boolean) -> Unit, onFail: () -> Unit) {
        val app = ZPlatformProtoUtil.parseProtoBufJson(uiDataJSONArray)
        handleApp(app, onSuccess, onFail)
    }

    private fun handleJsonObject(uiDataJSONObject: JSONObject, onSuccess: (uiApp: ZPApp, enableTextCopyAction: Boolean) -> Unit, onFail: () -> Unit) {
        val app = ZPlatformProtoUtil.parseProtoBufJson(uiDataJSONObject)
        handleApp(app, onSuccess, onFail)
    }

    override fun getUIResponse(onSuccess: (uiDataJSONObject: JSONObject) -> Unit, onFail: () -> Unit) {
        // With no bridge the failure callback runs at once.
        uiDataBridge?.getUIResponse(onSuccess, onFail) ?: onFail()
    }

    override fun getFont(fontWeight: ZPlatformUIProtoConstants.ZPFontWeightType): Typeface? {
        return uiDataBridge?.getFont(fontWeight)
    }

    override fun getThemeColorPalette(isDarkTheme: Boolean): ZPlatformThemeColorPalette? {
        return uiDataBridge?.getThemeColorPalette(isDarkTheme)
    }

}
