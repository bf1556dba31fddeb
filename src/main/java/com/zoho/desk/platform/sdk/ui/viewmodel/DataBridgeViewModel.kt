/*
 * Keeps a screen's data bridge and its bridge key in a ViewModel so they survive configuration
 * changes, and records request keys without duplicates. onCleared drops only the bridge reference;
 * the bridge key and the request keys are not reset there.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.zoho.desk.platform.sdk.ZPlatformUIManager

class DataBridgeViewModel : ViewModel() {
    private var dataBridge : ZPlatformUIManager.GetDataBridge? = null
    private var bridgeKey : String? = null

    fun getDataBridge() = dataBridge

    fun setDataBridge(zPlatformDataBridge : ZPlatformUIManager.GetDataBridge?) {
        this.dataBridge = zPlatformDataBridge
    }

    fun setBridgeKey(bridgeKey : String?) {
        this.bridgeKey = bridgeKey
    }

    fun getBridgeKey() = bridgeKey

    private val requestKeys = ArrayList<String>()

    /**
     * Keeps each request key once, in first-registration order.
     */
    fun registerRequestKey(requestKey: String) {
        if (!requestKeys.contains(requestKey)) requestKeys.add(requestKey)
    }

    override fun onCleared() {
        dataBridge = null
        super.onCleared()
    }
}
