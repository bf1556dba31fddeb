// Stand-in for play-services-maps (not served): a dashed stroke element of the given length.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        this.length = length;
    }
}
