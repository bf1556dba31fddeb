// Stand-in for play-services-maps (not served): one element of a line's stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem { }
