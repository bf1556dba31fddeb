// Stand-in for play-services-maps (not served): a marker placed on the in-memory map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getSnippet() { return options.getSnippet(); }
    public LatLng getPosition() { return options.getPosition(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    /**
     * Only sets the flag that isInfoWindowShown reads, whereas the SDK also draws the window.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void remove() { map.getMarkers().remove(this); }
}
