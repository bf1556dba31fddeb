/*
 * Tracks map items in insertion order by unique id and turns each item's pattern into map objects
 * through PlatformMapView. addData, removeData and clear keep the item map and the drawn map
 * objects in step. Marker taps look up the stored item by id, and getInfoWindow builds a fresh
 * view each time it is asked.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview.adapter

import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.collectItemViewData
import com.zoho.desk.platform.sdk.ui.classic.findPatternItem
import com.zoho.desk.platform.sdk.ui.classic.mapview.PlatformMapView
import com.zoho.desk.platform.sdk.ui.classic.renderItem

/**
 * Puts the map items the bridge hands in on the map view: each item's pattern is looked up by its
 * pattern key, its view data bound by the bridge, and every map accessory in the pattern becomes a
 * marker or a line keyed by the item's unique id. Marker taps and info windows go back through the
 * bridge and the item's pattern.
 */
internal class MapAdapter(
    private val mapView: PlatformMapView,
    private val item: ZPlatformUIProto.ZPItem,
    private val bridge: ZPlatformMapDataBridge,
    private val componentListener: ZPlatformComponentListener
) {
    /**
     * Lets a marker tap, which only knows the id, recover the full item; a repeated uniqueId
     * replaces the stored data.
     */
    private val items = LinkedHashMap<String, ZPlatformContentPatternData>()

    fun addData(data: ZPlatformContentPatternData) {
        // Stored before the pattern lookup, so an item is kept and can be removed even when its
        // pattern or view data is missing and nothing is drawn.
        items[data.uniqueId] = data
        val pattern = item.findPatternItem(componentListener.uiData, data.patternKey) ?: return
        // A null bind result draws nothing for the item.
        val viewData = bridge.bindItems(data, pattern.collectItemViewData(componentListener.uiData)) ?: return
        pattern.itemsList.filter { it.itemType == ZPlatformUIProto.ZPItemType.mapAccessoryView }.forEach { accessory ->
            val accessoryData = viewData.firstOrNull { it.key == accessory.key } ?: return@forEach
            // Only the line type becomes a polyline, which also gets the component listener; every
            // other accessory type is drawn as a marker.
            when (accessory.style.mapAccessoryStyle.mapAccessoryType) {
                ZPlatformUIProto.ZPMapAccessoryStyle.ZPMapAccessoryType.line ->
                    mapView.addPolylineForItem(accessory, data.uniqueId, accessoryData, componentListener)
                else -> mapView.addMarkerForItem(accessory, data.uniqueId, accessoryData)
            }
        }
    }

    fun removeData(data: ZPlatformContentPatternData) {
        items.remove(data.uniqueId)
        // Map objects are removed by the same uniqueId they were added under.
        mapView.removeItem(data.uniqueId)
    }

    fun clear() {
        items.clear()
        mapView.clearAll()
    }

    /** The item's pattern drawn with the info window's data, or null for an unknown pattern. */
    fun getInfoWindow(id: String, tag: String, infoWindowPatternData: ZPlatformContentPatternData): View? {
        // The pattern comes from the info window data's own key, which may differ from the marker
        // item's key; id becomes the record id for rendering.
        val pattern = item.findPatternItem(componentListener.uiData, infoWindowPatternData.patternKey) ?: return null
        val viewData = bridge.bindItems(infoWindowPatternData, pattern.collectItemViewData(componentListener.uiData))
        return LinearLayout(mapView.context).apply {
            orientation = LinearLayout.VERTICAL
            pattern.renderItem(this, id, { key -> viewData?.firstOrNull { it.key == key } }, componentListener)
        }
    }

    /**
     * The bridge is told the map is ready each time the camera settles, not only the first time.
     */
    fun onCameraIdle() = bridge.onMapReady()

    fun onMarkerClick(id: String) {
        // An id never added through addData, or already removed, is ignored.
        items[id]?.let { bridge.onMapAccessoryViewClicked(it) }
    }
}
