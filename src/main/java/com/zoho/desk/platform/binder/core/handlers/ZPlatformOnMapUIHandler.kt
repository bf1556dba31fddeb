package com.zoho.desk.platform.binder.core.handlers

import android.Manifest

import androidx.annotation.RequiresPermission

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * Need to used as a handler with map navigation with this class presented
 */
interface ZPlatformOnMapUIHandler: ZPlatformOnUIHandler {

    /**
     *  To enable the user current location with power bi-directional maps an Coarse or a Fine Location access should be needed for the android version 12 and above version another the Access fine location is only needed for integrate current location
     *  with this code snippet we can check at least the Access Fine Location or Coarse Location, access is granted there is an internal method to intergrate the location
     *  if both of the above scenario were not granted then internal method will request the Access Fine Location access to the end-user
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun enableLocation()

    /**
     * To clear all the values in the map
     */
    fun clear()

    /**
     * Adding single marker into a map, this will be work as a offline manner, the attributes `dataSourceUrl` in a marker will not work with this method
     * which the data source (array) is running through a map instead of data, for the data source attribute must be used the`addData(data : List<ZPlatformContentPattern>)`
     * @param data is pass Map to marker details
     * @see ZPlatformMarker this class will automatically will add LatLng as a Map center position if you going to use a MapPosition value, this method is added especially for Map Overlay UX (i.e Inspector overlay),
     * if you have another place needed then a data source (array) should be needed, we have designed a different way (`addData(data : List<ZPlatformContentPattern>)`)
     */
    fun addData(data: ZPlatformContentPatternData)

    /**
     * Adding multiple markers into a map, this will be work in an online manner which attribute `dataSourceUrl` in a marker will work with this method
     * which the data source (array) is running through a map instead of data,
     * @param data is pass Map to marker details
     * @see ZPlatformMarker this class will automatically will add LatLng as a Map center position,if each marker has own center( `LatLng` ) position its better to use it with the array of marker
     */
    fun addData(data: List<ZPlatformContentPatternData>)

    /**
     * Remove the marker with uniqueId defined in marker property
     * @param data with available data in a given marker
     * @see ZPlatformMarker refers single marker for a given array
     */
    fun removeData(data: ZPlatformContentPatternData)

    /**
     * Remove the marker with uniqueId defined in marker property
     * @param data with available data in a given marker
     * @see ZPlatformMarker refers single marker for a given array
     */
    fun removeData(data: List<ZPlatformContentPatternData>)

    /**
     * This must be used to actually focused marker info window and a given marker will be moved to the center of the map screen
     * @param markerId id for given marker which defined in `marker` data source
     * @param data inside that data source a marker that a marker will be assigned to read title and description (based on popupType of Map View)
     * @see ZPlatformMapView MapPopupType attribute defines rendering UI for marker
     * @see [ZPlatformMarker] MapPopupType validation
     */
    fun showInfoWindow(markerId: String, data: ZPlatformContentPatternData)

    /**
     * ZoomToBound will zoom the map to show all markers based on the size of the bounding box created for all the marker points
     * which considered from the map View the Zooming to Bound is inbuilt method, we provide the latitude and longitude with [ZPlatformLatLngBounds.Builder] to the internal method using this we can calculate the area zoom and center position.
     * when ever data (marker) gets fetched or user interacted then the map updates its self with new data
     * Note: Data show in the map view need not be available in the map drawable view(inner area), because we used bounding box when markers are available in the different region of map
     * @param padding The margin (in pixels) to leave around the markers.
     * @param smoothZoom boolean is Necessary for every marker were available in a viewable area of the screen then there will be no chance of smooth the area
     * @param count is states the size of true marker information which shown when a user scroll and zoom which internal SDK will take care of, we just provide only collection of LatLng to the internal method which we did on the fly.
     * @param builder the latitude and longitude are derived from the marker point presented in the screen, we used there lat n lng to create a bound and ZoomBound method uses the calculated values to zoom the map to appropriate
     */
    fun zoomToBound(padding: Int, smoothZoom: Boolean, count : Int , builder : (ZPlatformViewData.Coordinate.CoordinateBuilder, Int) -> Unit)

    /**
     * `moveTo` will move the map to particular area with the given coordinate
     * we can control the new location with latitude, longitude and zoom value which the position (LatLng) will be the center point of the map screen
     * @param lat is the latitude value for specific area
     * @param lng is longitude value for specific area
     * @param zoomLevel is how much zoom the map
     */
    fun moveTo(lat: Double, lng: Double, zoomLevel: Float)
}
