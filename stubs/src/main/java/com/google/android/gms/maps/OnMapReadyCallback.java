// Stand-in for play-services-maps (not served): the map-ready callback of MapView.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
