/*
 * Draws a map accessory item on its parent PlatformMapView, as a marker for marker styles or as a
 * polyline for line styles, using the view data found under the item's key. Nothing is drawn when
 * that lookup returns null, when the parent is not a PlatformMapView, or when the type is any
 * other value.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.view.ViewGroup

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener

internal fun ZPlatformUIProto.ZPItem.bindAccessory(
    parent: ViewGroup,
    recordId: String,
    uiData: (key: String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    when(this.style.mapAccessoryStyle.mapAccessoryType){
        ZPlatformUIProto.ZPMapAccessoryStyle.ZPMapAccessoryType.marker ->{
            val viewData = uiData(key) ?: return
            (parent as? PlatformMapView)?.addMarkerForItem(this, recordId, viewData)
        }
        // Unlike the marker path, only the polyline path passes the component listener on.
        ZPlatformUIProto.ZPMapAccessoryStyle.ZPMapAccessoryType.line ->{
            val viewData = uiData(key) ?: return
            (parent as? PlatformMapView)?.addPolylineForItem(this, recordId, viewData, componentListener)
        }
        else->{}
    }
}
