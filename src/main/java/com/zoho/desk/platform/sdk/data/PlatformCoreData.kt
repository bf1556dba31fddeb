/*
 * Stores the container view id and the fragment-manager and data-bridge providers set by
 * configure, and uses the data-bridge provider both to get the UI data bridge and to build
 * per-screen data bridges.
 */
package com.zoho.desk.platform.sdk.data

import android.os.Bundle
import androidx.annotation.IdRes
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.sdk.ZPlatformUIManager

class PlatformCoreData {

    /**
     * Stays -1 until configure supplies an id.
     */
    @IdRes
    var containerViewId: Int = -1
        private set

    var dataBridgeProvider: ZPlatformUIManager.GetDataBridge? = null
        private set

    var fragmentManagerProvider: ZPlatformUIManager.GetFragmentManager? = null
        private set

    /**
     * Computed on every read, so each access invokes the provider again.
     */
    val uiDataBridge: ZPlatformUIDataBridge? get() = dataBridgeProvider?.invokeUIProvider()

    fun configure(
        @IdRes containerViewId: Int = -1,
        getFragmentManager: ZPlatformUIManager.GetFragmentManager? = null,
        getDataBridge: ZPlatformUIManager.GetDataBridge? = null
    ) {
        // Each call replaces all three values, so omitted arguments reset them to -1 or null.
        this.containerViewId = containerViewId
        this.fragmentManagerProvider = getFragmentManager
        this.dataBridgeProvider = getDataBridge
    }

    fun <T: ZPlatformBaseDataBridge> createDataBridge(zpScreen: ZPScreen, arguments: Bundle?): T? {
        val createDataBridgeCompletion = dataBridgeProvider ?: return null
        // The caller's T must match what the provider returns for this screen's id, type and
        // module.
        return createDataBridgeCompletion.invoke(
            zpScreen.rUid, zpScreen.screenType, zpScreen.module, arguments
        ) as T?
    }
}
