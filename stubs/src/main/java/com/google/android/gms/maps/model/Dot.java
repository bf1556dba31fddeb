// Stand-in for play-services-maps (not served): a dotted stroke element.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem { }
