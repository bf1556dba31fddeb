/*
 * Wraps a Google Maps MapView so callers can add, remove and focus markers and polylines built
 * from platform item data, whether or not the map is ready yet. Calls made before onMapReady go
 * into pending maps and a location flag. onMapReady replays them once the GoogleMap arrives, then
 * reports readiness through MapListener. Markers carry the caller's unique id as snippet and the
 * item key as tag, while polylines carry the unique id as tag, so removeItem and showInfoWindow
 * find both by that id. Info windows are built on demand by an InfoWindowContentProvider from
 * content staged by showInfoWindow.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresPermission
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPMapAccessoryStyle.ZPMapLineType
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.theme.resolveColor

/**
 * Registers itself as the OnMapReadyCallback during construction, so every public method has to
 * cope with googleMap still being null.
 */
class PlatformMapView(context: Context) : MapView(context), OnMapReadyCallback {

    /**
     * Null until onMapReady; each map operation checks it and either queues the request or skips
     * it.
     */
    private var googleMap: GoogleMap? = null
    private val markers: MutableList<Marker> = mutableListOf()
    /**
     * Marker options queued per item key while the map is not ready; one key can hold several
     * options, all replayed and then emptied in onMapReady.
     */
    private val pendingMarkers: HashMap<String, MutableList<MarkerOptions>> = HashMap()
    private val polylines: MutableList<Polyline> = mutableListOf()
    /**
     * Holds only one queued polyline per key: a second addPolyline for the same key before the map
     * is ready replaces the earlier options.
     */
    private val pendingPolylines: HashMap<String, PolylineOptions> = HashMap()
    /**
     * Set by enableMyLocation when it is called before the map exists, so onMapReady can turn the
     * location layer on.
     */
    private var locationPending: Boolean = false
    private var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    private var mapListener: MapListener? = null
    /**
     * Content staged by showInfoWindow; the adapter clears it as soon as one window view is built
     * from it.
     */
    private var infoWindowData: ZPlatformContentPatternData? = null

    private var edgeTouch: Boolean = false

    init {
        initialize(context)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Gestures starting near the left/right edges stay interceptable by the parent;
        // all others are kept inside the map.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // With a width of 1000 px, a down at x below 150 or above 850 counts as an edge
                // touch, and the flag holds for the whole gesture until the next down.
                edgeTouch = (ev.x < (this.width * 0.15) || ev.x > (this.width * 0.85))
            }

            MotionEvent.ACTION_MOVE -> {
                if (!edgeTouch) {
                    this.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun configureUiSettings() {
        googleMap?.run {
            this.uiSettings.isCompassEnabled = true
            this.uiSettings.isMapToolbarEnabled = false
            this.uiSettings.isRotateGesturesEnabled = true
            this.uiSettings.isScrollGesturesEnabled = true
            this.uiSettings.isZoomGesturesEnabled = true
            this.uiSettings.isTiltGesturesEnabled = true
            this.uiSettings.isZoomControlsEnabled = false
            this.uiSettings.isMyLocationButtonEnabled = false
            this.mapType = (GoogleMap.MAP_TYPE_NORMAL)
        }
    }

    private fun initialize(context: Context) {
        // The map arrives asynchronously, so until onMapReady runs, adds and location requests are
        // queued rather than applied.
        getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        // googleMap must be set before the replay below; otherwise addMarker would put each option
        // back into pendingMarkers while that map is being iterated.
        googleMap = map
        configureUiSettings()

        pendingMarkers.forEach { (key, markerOptionsList) ->
            markerOptionsList.forEach { markerOptions ->
                addMarker(markerOptions, key)
            }
        }
        pendingMarkers.clear()

        pendingPolylines.forEach { (key, polylineOptions) ->
            addPolyline(polylineOptions, key)
        }

        if (locationPending) {
            // The flag is only set by enableMyLocation, whose caller must already hold a location
            // permission, hence the SuppressLint on this method.
            map.isMyLocationEnabled = true
        }

        // Installs the adapter stored by an earlier setInfoWindowAdapter call; null keeps the
        // map's default info window.
        map.setInfoWindowAdapter(infoWindowAdapter)

        map.setOnMarkerClickListener { marker ->
            this.onMarkerClick(marker)
        }

        // The listener is called last, so by the time onReady runs, all queued markers and
        // polylines are on the map.
        this.mapListener?.onReady()
    }

    private fun addMarker(markerOptions: MarkerOptions, key: String) {
        val map = googleMap
        if (map != null) {
            val marker: Marker? = map.addMarker(markerOptions)
            // The tag is the item key, while the snippet set by addMarkerForItem holds the unique
            // id used for lookups and clicks.
            marker?.tag = key
            marker?.let { markers.add(it) }
        } else {
            // add returns true on an existing list, so only a missing key reaches the branch that
            // creates a new list.
            if (pendingMarkers[key]?.add(markerOptions) == null) {
                pendingMarkers[key] = mutableListOf(markerOptions)
            }
        }
    }

    private fun addPolyline(polylineOptions: PolylineOptions, key: String) {
        // When googleMap is null the run block is skipped and the elvis branch queues the options
        // under the key instead.
        googleMap?.run {
            val polyline = this.addPolyline(polylineOptions)
            polyline.tag = key
            polylines.add(polyline)
        } ?: pendingPolylines.put(key, polylineOptions)
    }

    fun setMapListener(listener: MapListener) {
        this.mapListener = listener
    }

    /**
     * Returning false keeps the map's default click handling, which centres on the marker and
     * opens its info window; the snippet, the unique id, is reported first.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        marker.snippet?.let { this.mapListener?.onMarkerSelected(it) }
        return false
    }


    fun zoomToBounds(latlngs: List<ZPlatformViewData.Coordinate>, padding: Int, smoothZoom: Boolean) {
        // newLatLngBounds with padding needs a laid-out view, so a zero size or no coordinates
        // ends the call with no camera change, and nothing is queued for later.
        if (width == 0 || height == 0 || latlngs.isEmpty()) return
        val builder = LatLngBounds.Builder()
        var hasPoint = false
        latlngs.forEach { coordinate ->
            val latitude = coordinate.latitude
            val longitude = coordinate.longitude
            // Coordinates missing either part are skipped without ending the whole call.
            if (latitude != null && longitude != null) {
                val point = LatLng(latitude, longitude)
                builder.include(point)
                hasPoint = true
            }
        }
        if (!hasPoint) return
        googleMap?.run {
            if (smoothZoom) {
                // The builder holds at least one point here, so build() has bounds to return.
                this.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
            } else {
                this.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
            }
        }
    }

    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    fun enableMyLocation() {
        // Applied at once when the map exists, otherwise remembered for onMapReady.
        googleMap?.run {
            this.isMyLocationEnabled = true
        } ?: let {
            locationPending = true
        }
    }

    fun removeItem(key: String) {
        // Both removals use the same id: markers match on snippet and polylines on tag, each set
        // from the caller's unique id.
        removeMarker(key)
        removePolyline(key)
    }

    private fun removeMarker(key: String) {
        // Only the first live marker with this snippet is removed; the pending queue is searched
        // only when no live marker matches.
        markers.firstOrNull { it.snippet == key }?.let {
            it.remove()
            markers.remove(it)
        } ?: let {
            // Each key's list is searched, and in each one the first options with that snippet are
            // dropped; lists left empty stay in the map.
            pendingMarkers.forEach { (_, options) ->
                val option = options.firstOrNull { it.snippet == key }
                option?.let { opt -> options.remove(opt) }
            }
        }
    }

    fun clearMarkers() {
        // Live markers are removed from the map only when it exists, but both lists are emptied
        // either way.
        googleMap?.run {
            markers.forEach {
                it.remove()
            }
        }
        markers.clear()
        pendingMarkers.clear()
    }

    private fun removePolyline(key: String) {
        val polyline = polylines.firstOrNull { it.tag == key }
        polyline?.let {
            it.remove()
            polylines.remove(it)
        }

        // Queued options are dropped only when no live polyline carried this key.
        if (polyline == null)
            pendingPolylines.remove(key)
    }

    private fun clearPolylines() {
        polylines.forEach { it.remove() }
        polylines.clear()
        pendingPolylines.clear()
    }

    fun clearAll() {
        clearMarkers()
        clearPolylines()
    }

    fun showInfoWindow(
        id: String,
        content: ZPlatformContentPatternData
    ) {
        // The content is stored before the lookup, so if no marker has this snippet it stays
        // staged for whichever window the map builds next.
        this.infoWindowData = content
        markers.firstOrNull {
            it.snippet == id
        }?.showInfoWindow()
    }

    fun addMarkerForItem(item: ZPlatformUIProto.ZPItem, uniqueId: String, viewData: ZPlatformViewData) {
        val markerOptions = MarkerOptions()
        markerOptions.snippet(uniqueId)
        createIconBitmap(viewData)?.let {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it))
        }
        // An item without a usable first coordinate gets no marker, and nothing is queued for it.
        val firstLatLng = getFirstLatLng(viewData) ?: return
        markerOptions.position(firstLatLng)
        // Only the drag animation type makes the marker draggable.
        if (item.animation.animationType == ZPlatformUIProto.ZPAnimation.ZPAnimationType.drag)
            markerOptions.draggable(true)

        item.key?.let {
            addMarker(markerOptions, it)
        }
    }

    fun addPolylineForItem(item: ZPlatformUIProto.ZPItem, uniqueId: String, viewData: ZPlatformViewData, componentListener: ZPlatformComponentListener?) {
        // Items with no complete coordinate produce null options and add nothing; polylines are
        // keyed by uniqueId, while markers are keyed by item.key.
        val polylineOptions = buildPolylineOptions(item, viewData, componentListener) ?: return
        addPolyline(polylineOptions, uniqueId)
    }

    fun animateToLatLng(lat: Double, lng: Double, zoomLevel: Float) {
        // Skipped on a zero-size view, and dropped if the map is not ready.
        if (width == 0 || height == 0) return
        googleMap?.run {
            this.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        lat,
                        lng
                    ), zoomLevel
                )
            )
        }
    }

    private fun createIconBitmap(viewData: ZPlatformViewData): Bitmap? {
        val imageValue = viewData.imageValue
        // A placeholder icon takes priority: it is drawn at its intrinsic size into a new
        // ARGB_8888 bitmap. Otherwise rawData is used only when it is already a Bitmap, and if it
        // is not, the marker keeps the default pin.
        if (imageValue != null) {
            val icon = imageValue.placeHolderIcon
            if (icon != null) {
                val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
                return bitmap
            }
        }
        val rawData = viewData.imageValue?.rawData
        return if (rawData is Bitmap) {
            rawData
        } else null
    }

    private fun getFirstLatLng(item: ZPlatformViewData): LatLng? {
        // Only the first coordinate is used; an empty coordinates list gives null.
        val coordinate = item.mapComponentValue?.coordinates?.firstOrNull() ?: return null
        val latitude = coordinate.latitude
        val longitude = coordinate.longitude
        if (latitude == null || longitude == null) return null
        return LatLng(latitude, longitude)
    }

    /**
     * Keeps each coordinate that has both parts. For example, three coordinates where one lacks a
     * longitude give a two-point line, and none at all gives null.
     */
    private fun buildPolylineOptions(item: ZPlatformUIProto.ZPItem, viewData: ZPlatformViewData, componentListener: ZPlatformComponentListener?): PolylineOptions? {
        val points = mutableListOf<LatLng>()
        viewData.mapComponentValue?.coordinates?.forEach {
            val latitude = it.latitude
            val longitude = it.longitude
            if (latitude != null && longitude != null) {
                points.add(LatLng(latitude, longitude))
            }
        }
        if (points.isEmpty()) {
            return null
        }
        val polylineOptions = PolylineOptions()
        polylineOptions.addAll(points)
        // Lines of other types get no pattern and draw solid; dot and dash each become a single
        // repeating pattern item.
        createPatternItem(item.style.mapAccessoryStyle.mapLineType)?.let {
            polylineOptions.pattern(listOf(it))
        }
        polylineOptions.startCap(RoundCap())
        polylineOptions.endCap(RoundCap())
        // A hidden style still adds the line, only invisible, rather than skipping it.
        polylineOptions.visible(!item.style.isHide)
        // Falls back to Color.BLUE whenever resolveColor returns null.
        val color = item.style.bgColorId.resolveColor(componentListener?.themeData) ?: Color.BLUE
        polylineOptions.color(color).width(item.itemSizeAttribute.width.value)
        return polylineOptions
    }

    private fun createPatternItem(type: ZPMapLineType): PatternItem? {
        return when (type) {
            ZPMapLineType.dot -> {
                Dot()
            }

            ZPMapLineType.dash -> {
                Dash(20f)
            }

            else -> null
        }
    }


    fun setInfoWindowAdapter(adapter: InfoWindowContentProvider) {
        // The pending info window data is consumed by the first window built after showInfoWindow.
        infoWindowAdapter = object : GoogleMap.InfoWindowAdapter {
            // The Maps API asks getInfoWindow first and getInfoContents only when that returns
            // null. Because getInfoWindow has already cleared the data, this path then also
            // returns null and the default window is shown.
            override fun getInfoContents(marker: Marker): View? {
                val data = infoWindowData ?: return null
                infoWindowData = null
                // The tag is passed as text, so an untagged marker would give the string "null".
                return adapter.createInfoWindowView(marker.snippet!!, "${marker.tag}", data)
            }

            override fun getInfoWindow(marker: Marker): View? {
                val data = infoWindowData ?: return null
                infoWindowData = null
                return adapter.createInfoWindowView(marker.snippet!!, "${marker.tag}", data)
            }
        }
        // If the map is ready the adapter applies now; otherwise onMapReady installs it.
        this.googleMap?.setInfoWindowAdapter(infoWindowAdapter)
    }

    /**
     * Callbacks for map readiness and marker taps; onMarkerSelected receives the tapped marker's
     * snippet.
     */
    interface MapListener {
        fun onReady()

        fun onMarkerSelected(id: String)
    }

    /**
     * Builds the info window view from the marker's snippet, its tag as text and the staged
     * content; returning null lets the map fall back to its default window.
     */
    fun interface InfoWindowContentProvider {
        fun createInfoWindowView(
            id: String,
            tag: String,
            infoWindowData: ZPlatformContentPatternData
        ): View?
    }

    companion object
}
