/*
 * Hosts one map item as a vertical LinearLayout whose map is built lazily. bindMapData takes the
 * map data bridge from the view data and initializes it with a callback. When the bridge invokes
 * that callback, createMapView replaces the children with a new PlatformMapView, attaches a
 * MapAdapter and runs the map's create, start and resume steps. It then loads items either from
 * the supplied list or from the bridge. Afterwards the bridge drives the map through mapHandler,
 * which forwards camera, data and info-window calls to mapView and mapAdapter; both stay null
 * until the callback has run.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.RequiresPermission
import androidx.lifecycle.LiveData

import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.createItemLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.mapview.adapter.MapAdapter

import kotlinx.coroutines.CoroutineScope

internal class MapItemView(
    context: Context,
    private val item: ZPlatformUIProto.ZPItem,
    private val navigationHandler: ZPlatformOnNavigationHandler?,
    private val componentListener: ZPlatformComponentListener
) : LinearLayout(context) {

    /**
     * Replaced on every bindMapData call; createMapView only builds an adapter while this is
     * non-null.
     */
    private var mapDataBridge: ZPlatformMapDataBridge? = null
    private var mapAdapter: MapAdapter? = null
    var mapView: PlatformMapView? = null

    /**
     * Given to the bridge during initialize. Only the map-related calls are forwarded, the other
     * methods do nothing, and savedInstanceState and viewModelScope return null.
     */
    private val mapHandler = object : ZPlatformOnMapUIHandler {
        @RequiresPermission(
            anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"]
        )
        override fun enableLocation() {
            mapView?.enableMyLocation()
        }

        override fun moveTo(lat: Double, lng: Double, zoomLevel: Float) {
            mapView?.animateToLatLng(lat, lng, zoomLevel)
        }

        // Calls builder with a fresh CoordinateBuilder for each index from 0 to count minus 1 and
        // drops any coordinate whose build returns null. For example, count 3 with one null build
        // zooms to the two remaining points, and count 0 passes an empty list.
        override fun zoomToBound(
            padding: Int,
            smoothZoom: Boolean,
            count: Int,
            builder: (ZPlatformViewData.Coordinate.CoordinateBuilder, index: Int) -> Unit
        ) {
            val list = ArrayList<ZPlatformViewData.Coordinate>()
            for (i in 0 until count) {
                val item = ZPlatformViewData.Coordinate.CoordinateBuilder().also {
                    builder(
                        it,
                        i
                    )
                }.build()
                item?.let {
                    list.add(it)
                }
            }
            mapView?.zoomToBounds(list, padding, smoothZoom)
        }

        override fun addData(data: ZPlatformContentPatternData) {
            mapAdapter?.addData(data)
        }

        // Forwards each element to the single-item overload in list order, so the adapter receives
        // them one at a time.
        override fun addData(data: List<ZPlatformContentPatternData>) {
            data.forEach { addData(it) }
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            mapAdapter?.removeData(data)
        }

        override fun removeData(data: List<ZPlatformContentPatternData>) {
            data.forEach { removeData(it) }
        }

        override fun showInfoWindow(markerId: String, data: ZPlatformContentPatternData) {
            mapView?.showInfoWindow(markerId, data)
        }

        override fun clear() {
            mapAdapter?.clear()
        }

        override fun checkPermissions(permissions: Array<String>) {
        }

        override val savedInstanceState: Bundle?
            get() = null

        override val viewModelScope: CoroutineScope?
            get() = null

        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
        }

        override fun renderErrorUI(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, isShow: Boolean) {
        }

        override fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
        }

        override fun renderUIState(
            uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
            isShow: Boolean,
            patternKey: String?
        ) {
        }

        override fun requestFocusItemUI(key: String) {
        }

        override fun requestPermissions(permissions: Array<String>) {
        }

        override fun setContentProgressVisibility(isVisible: Boolean) {
        }

        override fun showToast(message: String) {
        }

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewData: ZPlatformViewData
        ) {
        }

        override fun updateSegmentItemUI(
            segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {
        }
    }
    /**
     * Info window views come from the adapter, so none can be produced before createMapView has
     * created it.
     */
    private val infoWindowProvider = object : PlatformMapView.InfoWindowContentProvider {
        override fun createInfoWindowView(id: String, tag: String, infoWindowPatternData: ZPlatformContentPatternData): View? {
            return mapAdapter?.getInfoWindow(id, tag, infoWindowPatternData)
        }

    }
    private val mapListener = object : PlatformMapView.MapListener {
        // Map readiness reaches the adapter as a camera-idle event.
        override fun onReady() {
            mapAdapter?.onCameraIdle()
        }

        override fun onMarkerSelected(id: String) {
            mapAdapter?.onMarkerClick(id)
        }

    }

    init {
        // No parent exists yet while the constructor runs, so the cast yields null here.
        layoutParams =
            this.createItemLayoutParams(item.itemSizeAttribute, parent as? ViewGroup)
        orientation = VERTICAL
    }

    /**
     * Handed to the bridge as its UI-state callback; it always reports the state as shown, with no
     * pattern key.
     */
    private fun renderUiState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType) {
        mapHandler.renderUIState(uiStateType, true, null)
    }

    /**
     * Called both directly and from the bindViewData callback in MapViewBinder, so each call
     * replaces and re-initializes the bridge. A null viewData or map value leaves the bridge null,
     * and nothing is initialized.
     */
    fun bindMapData(viewData: ZPlatformViewData?, recordId: String) {
        mapDataBridge = viewData?.mapDataValue?.mapDataBridge
        mapDataBridge?.initialize(null, {
            createMapView(viewData?.mapDataValue?.data)
        }, ::renderUiState, mapHandler, navigationHandler)
    }

    /**
     * An empty list still counts as non-null, so it adds nothing and the bridge is not queried;
     * only a null list makes getMapItems supply the items.
     */
    private fun setMapItems(data: ArrayList<ZPlatformContentPatternData>?) {
        data?.let { addMapItems(data) } ?: run {
            mapDataBridge?.getMapItems { mapData ->
                addMapItems(mapData)
            }
        }
    }

    private fun addMapItems(data: List<ZPlatformContentPatternData>) {
        data.forEach {
            mapAdapter?.addData(it)
        }
    }

    /**
     * Runs as the bridge's initialize callback. Removing all views first means repeated
     * initialization leaves only the newest map view attached.
     */
    private fun createMapView(data: ArrayList<ZPlatformContentPatternData>?) {
        removeAllViews()
        mapView = PlatformMapView(context).apply {
            layoutParams =
                this.createMarginParams(item.itemSizeAttribute, this)
            setMapListener(mapListener)
        }
        // The adapter receives its own copy of the component listener, not the shared instance.
        mapDataBridge?.let { bridge ->
            mapView?.let { view ->
                mapAdapter = MapAdapter(view, item, bridge,
                    componentListener.copy( ))
            }
        }

        // The map's lifecycle is driven by hand with no saved state. onMapCreate and the info
        // window adapter are set after resume and before the view is attached.
        mapView?.apply {
            onCreate(null)
            onStart()
            onResume()
            componentListener.onMapCreate?.invoke(this)
            setInfoWindowAdapter(infoWindowProvider)
        }
        mapView?.let {
            addView(it)
        }
        // Items are loaded last because addMapItems drops them while mapAdapter is null.
        setMapItems(data)
    }
}
