// Stand-in for play-services-maps (not served): a rounded line end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap { }
