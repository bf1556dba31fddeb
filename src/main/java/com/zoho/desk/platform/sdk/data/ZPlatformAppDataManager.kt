package com.zoho.desk.platform.sdk.data

import androidx.annotation.StyleRes
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType
import java.util.HashMap
import java.util.Locale

internal class ZPlatformAppDataManager private constructor() {

    private val appDataMap = HashMap<String, AppData>()

    var loaded: Boolean = false

    var customized: Boolean = false

    var logsEnabled: Boolean = false

    var locale: Locale? = null

    var themeType: ZPlatformThemeType = ZPlatformThemeType.SYSTEM

    @StyleRes
    var themeStyleRes : Int? = null

    /**
     * There is one AppData per appId, created on first request. The same id returns the same
     * instance until clearAll or clear for that id.
     */
    fun getAppData(appId: String) =
        appDataMap.getOrPut(appId) { AppData() }

    fun clearAll() = appDataMap.clear()

    fun clear(appId: String) = appDataMap.remove(appId)

    companion object {
        private var instance : ZPlatformAppDataManager? = null

        fun getOrCreate(): ZPlatformAppDataManager {
            if (instance == null)
                instance = ZPlatformAppDataManager()
            return instance!!
        }

        // Clearing first empties the map for anyone still holding the old instance. The next
        // getOrCreate builds a fresh manager with the default loaded, locale and theme values.
        fun reset() {
            instance?.clearAll()
            instance = null
        }
    }
}
