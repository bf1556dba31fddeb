// Stand-in for play-services-maps (not served): what a line is made from.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private List<PatternItem> pattern;
    private Cap startCap, endCap;
    private boolean visible = true;
    /**
     * Color starts at 0 (fully transparent) and width at 0, whereas the Maps SDK defaults to
     * opaque black, 10 pixels wide.
     */
    private int color;
    private float width;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }
    public PolylineOptions pattern(List<PatternItem> pattern) { this.pattern = pattern; return this; }
    public PolylineOptions startCap(Cap cap) { startCap = cap; return this; }
    public PolylineOptions endCap(Cap cap) { endCap = cap; return this; }
    public PolylineOptions visible(boolean visible) { this.visible = visible; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public List<LatLng> getPoints() { return points; }
    public List<PatternItem> getPattern() { return pattern; }
    public boolean isVisible() { return visible; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
}
