/*
 * Stand-in for Google Play services (maps): what a marker added to the map starts with (its
 * position and image).
 */
package com.google.android.gms.maps.model;

/**
 * Position and icon of a marker to add with GoogleMap.addMarker.
 */
public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
