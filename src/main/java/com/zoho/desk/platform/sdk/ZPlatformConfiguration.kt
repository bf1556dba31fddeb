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
        ZPlatformAppDataManager.getOrCreate().logsEnabled = true
    }

    /**
     * To disable sdk logs
     */
    fun disableLogs() {
        ZPlatformAppDataManager.getOrCreate().logsEnabled = false
    }

    /**
     * To set theme type from apps to sdk
     */
    fun setThemeType(themeType: ZPlatformThemeType) {
        ZPlatformAppDataManager.getOrCreate().themeType = themeType
    }

    /**
     * To set theme res from apps to sdk
     */
    fun setThemeResource(@StyleRes themeResource: Int?) {
        ZPlatformAppDataManager.getOrCreate().themeStyleRes = themeResource
    }

    /**
     * to set locale
     */
    fun setLocale(locale: Locale?) {
        ZPlatformAppDataManager.getOrCreate().locale = locale
    }
}
