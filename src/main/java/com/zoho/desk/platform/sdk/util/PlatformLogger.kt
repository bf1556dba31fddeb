/*
 * Sends debug messages to Logcat only while the app data manager reports loaded; others are
 * dropped.
 */
package com.zoho.desk.platform.sdk.util

import android.util.Log
import com.zoho.desk.platform.sdk.data.ZPlatformAppDataManager

object PlatformLogger {
    fun logDebug(message:String){
        if(ZPlatformAppDataManager.getOrCreate().loaded){
            Log.d("ZohoPlatformSDK ", message)
        }

    }
}
