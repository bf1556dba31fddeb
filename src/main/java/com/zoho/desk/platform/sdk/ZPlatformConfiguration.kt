package com.zoho.desk.platform.sdk

import androidx.annotation.StyleRes
import com.zoho.desk.platform.sdk.data.ZPlatformAppDataManager
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType
import java.util.Locale

/**
 * Each setter writes to the shared app data manager, so values apply to screens built after the
 * call.
 */
public object ZPlatformConfiguration {

    /**
     * To enable sdk logs
     */
    fun enableLogs() {
        ZPlatformAppDataManager.instance.setLogsEnabled(true)
    }

    /**
     * To disable sdk logs
     */
    fun disableLogs() {
        ZPlatformAppDataManager.instance.setLogsEnabled(false)
    }

    /**
     * To set theme type from apps to sdk
     */
    fun setThemeType(themeType: ZPlatformThemeType) {
        ZPlatformAppDataManager.instance.setThemeType(themeType)
    }

    /**
     * To set theme res from apps to sdk
     */
    fun setThemeResource(@StyleRes themeResource: Int?) {
        ZPlatformAppDataManager.instance.setThemeResource(themeResource)
    }

    /**
     * to set locale
     */
    fun setLocale(locale: Locale?) {
        ZPlatformAppDataManager.instance.setLocale(locale)
    }
}
