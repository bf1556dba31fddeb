// Stand-in for play-services-maps (not served): what a marker is made from.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public LatLng getPosition() { return position; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isDraggable() { return draggable; }
}
