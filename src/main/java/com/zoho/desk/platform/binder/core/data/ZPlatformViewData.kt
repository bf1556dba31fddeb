package com.zoho.desk.platform.binder.core.data

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge

/**
 * Class for all the configurations of a view.
 */
class ZPlatformViewData(var key: String) {
    /**
     * Property for not rendering the view.
     */
    var isHide: Boolean = false

    /**
     * Property for text color
     */
    @ColorInt
    var dataColor: Int = 0

    var maxCharacter: Int? = null

    var conditionalValue: String? = null

    /**
     * Property for text data to render in a text view.
     */
    data class DataValue(
        val data: String? = null,
        val placeHolderData: String? = null,
        val rawData: Any? = null
    )

    /**
     * Property for text data to render in a text view.
     */
    var dataValue: DataValue? = DataValue()

    /**
     * Property for image data to render in an image view.
     */
    data class ImageValue(
        val placeHolderText: String? = null,
        val placeHolderIcon: Drawable? = null,
        val photoURL: String? = null,
        val rawData: Any? = null
    )

    /**
     * Property for image data to render in an image view.
     */
    var imageValue: ImageValue? = ImageValue()

    /**
     * Property for controlling all list view data.
     */
    data class ListDataValue(
        var listDataBridge: ZPlatformListDataBridge? = null,
        val data: ArrayList<ZPlatformContentPatternData>? = null,
    )

    /**
     * Property for controlling all list view data.
     */
    var listDataValue: ListDataValue? = ListDataValue()

    /**
     * Property for map view data
     */
    data class MapDataValue(
        var mapDataBridge: ZPlatformMapDataBridge? = null,
        var data: ArrayList<ZPlatformContentPatternData>? = null,
    )

    /**
     * Property for map view data
     */
    var mapDataValue: MapDataValue? = MapDataValue()

    /**
     * The constructor is private, so a Coordinate is only obtained through
     * CoordinateBuilder.build(). Its fields stay var and nullable and can be changed after
     * building.
     */
    class Coordinate private constructor(
        var latitude: Double? = null,
        var longitude: Double? = null
    ) {
        class CoordinateBuilder {
            var latitude: Double? = null
            var longitude: Double? = null

            /**
             * Returns the builder itself so calls can be chained, as in
             * setLatitude(a).setLongitude(b).
             */
            fun setLatitude(lat: Double): CoordinateBuilder {
                latitude = lat
                return this
            }

            fun setLongitude(lng: Double): CoordinateBuilder {
                longitude = lng
                return this
            }

            /**
             * Returns null unless both latitude and longitude were set. This keeps a built
             * Coordinate from ever holding a missing half.
             */
            fun build(): Coordinate? {
                return if (latitude != null && longitude != null) {
                    Coordinate(latitude!!, longitude!!)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Property for map view data
     */
    data class MapComponentValue(
        var circleRadius: Int? = null,
        var coordinates: List<Coordinate>? = null
    )

    /**
     * Property for map view data
     */
    var mapComponentValue: MapComponentValue? = MapComponentValue()

    /**
     * Property for controlling all WebView data.
     */
    var webDataBridge: ZPlatformWebViewDataBridge? = null

    /**
     * Equality compares every value field but never key, so two views with different keys but the
     * same content are equal. hashCode is not overridden, so equal instances can land in different
     * hash buckets.
     */
    override fun equals(other: Any?): Boolean {
        val data = other as? ZPlatformViewData
        return data?.let {
            // Coordinate is a plain class without equals, so two mapComponentValue lists are equal
            // only when they hold the same Coordinate instances. Rebuilding via setMapData
            // therefore always makes views unequal.
            data.dataValue == dataValue && data.imageValue == imageValue && data.listDataValue == listDataValue && data.mapDataValue == mapDataValue && data.mapComponentValue == mapComponentValue && data.webDataBridge == webDataBridge && data.isHide == isHide && data.dataColor == dataColor && data.maxCharacter == maxCharacter && data.conditionalValue == conditionalValue
        } ?: false
    }

    /**
     * Method for setting text data to render in a text view.
     *
     * @param data - Text data to display.
     * @param placeHolderData - Text to show while loading data.
     * @return ZPlatformViewData instance.
     */
    fun setData(
        data: String? = null,
        placeHolderData: String? = null,
        rawData: Any? = null
    ): ZPlatformViewData {
        // A new DataValue replaces the old one entirely, so arguments left out reset to null
        // rather than keeping earlier values.
        this.dataValue = DataValue(data, placeHolderData, rawData)
        return this
    }

    /**
     * Method for setting image data to render in an image view.
     *
     * @param placeHolderText - Placeholder text.
     * @param placeHolderIcon - Placeholder icon.
     * @param photoURL - Url of the image.
     * @return ZPlatformViewData instance.
     */
    fun setImageData(
        placeHolderText: String? = null,
        placeHolderIcon: Drawable? = null,
        photoURL: String? = null,
        rawData: Any? = null
    ): ZPlatformViewData {
        // A new ImageValue replaces the old one entirely, so omitted arguments clear earlier
        // placeholder, icon, URL or raw data.
        this.imageValue =
            ImageValue(placeHolderText, placeHolderIcon, photoURL, rawData)
        return this
    }

    /**
     * Method for setting webview data.
     *
     * @param webDataBridge - Instance of [ZPlatformWebViewDataBridge].
     * @return ZPlatformViewData instance.
     */
    fun setWebViewDataBridge(webDataBridge: ZPlatformWebViewDataBridge? = null): ZPlatformViewData {
        this.webDataBridge = webDataBridge
        return this
    }

    fun setListDataBridge(
        listDataBridge: ZPlatformListDataBridge? = null,
        data: ArrayList<ZPlatformContentPatternData>? = null
    ): ZPlatformViewData {
        // A new ListDataValue replaces the old one, so calling with no arguments clears both
        // bridge and data.
        this.listDataValue = ListDataValue(listDataBridge, data)
        return this
    }

    fun setMapDataBridge(
        mapDataBridge: ZPlatformMapDataBridge? = null,
        data: ArrayList<ZPlatformContentPatternData>? = null
    ): ZPlatformViewData {
        // A new MapDataValue replaces the old one, so omitted arguments clear the earlier bridge
        // or data.
        this.mapDataValue = MapDataValue(mapDataBridge, data)
        return this
    }

    /**
     * Unlike the other setters, this returns Unit and cannot be chained. It replaces
     * mapComponentValue wholesale, discarding any earlier radius and coordinates.
     */
    fun setMapData(
        count: Int = 1,
        circleRadius: Int = 1,
        builder: Coordinate.CoordinateBuilder.(Int) -> Unit
    ) {
        val coordinates = mutableListOf<Coordinate>()
        for (i in 0 until count) {
            val coordinateBuilder = Coordinate.CoordinateBuilder()
            // The lambda receives the builder as receiver and the index 0 until count, so one
            // lambda can fill each point from position i.
            builder(coordinateBuilder, i)
            coordinateBuilder.build()?.let {
                coordinates.add(it)
            }
        }
        // Coordinates whose builder left latitude or longitude unset are dropped, so the list can
        // be shorter than count. It is empty when count is zero or negative.
        mapComponentValue = MapComponentValue(circleRadius, coordinates)
    }
}
