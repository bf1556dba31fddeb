// Stand-in for play-services-maps (not served): how a line ends.
package com.google.android.gms.maps.model;

public class Cap { }
