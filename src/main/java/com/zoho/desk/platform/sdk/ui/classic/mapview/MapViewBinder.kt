/*
 * Creates a MapItemView through the listener's addNestedChild, binds its map data and attaches it
 * to the parent. It returns without doing anything when there is no listener or the child is not a
 * MapItemView.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.view.ViewGroup

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindViewData

internal fun ZPlatformUIProto.ZPItem.bindMapComponent(
    parent: ViewGroup,
    recordId: String,
    uiData: (key: String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val mapItemView = componentListener?.addNestedChild?.invoke(this, null) as? MapItemView
    if (mapItemView == null) {
        return
    }
    val viewData = uiData(key)
    // Later data updates rebind through this callback, while the direct call below binds the
    // current lookup at once.
    mapItemView.bindViewData(key, componentListener, recordId) {
        mapItemView.bindMapData(it, recordId)
    }
    mapItemView.bindMapData(viewData, recordId)
    parent.addView(mapItemView)
}
