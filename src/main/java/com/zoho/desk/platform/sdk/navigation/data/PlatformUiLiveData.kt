/*
 * Carries one UI item's data, record id, listener and a callback that posts ZPlatformViewData, all
 * identified by its mutable-free string key.
 */
package com.zoho.desk.platform.sdk.navigation.data

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener

class PlatformUiLiveData(var data: Any? = null, val key: String, var recordId: String? = null, var componentListener: ZPlatformComponentListener? = null, var postValue: ((ZPlatformViewData) -> Unit)? = null) {
    // Equality is decided by the key alone.
    override fun equals(other: Any?): Boolean {
        return other is PlatformUiLiveData && key == other.key
    }

    /**
     * Hashing only the key keeps it consistent with equals, so hash-based collections treat items
     * with the same key as one entry.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "ZPlatformUILiveData(data=" + data + ", key=" + key + ", recordId=" + recordId + ", componentListener=" + componentListener + ", postValue=" + postValue + ")"
    }
}
