/*
 * Stand-in for Google Play services (maps): a point on the earth, in degrees.
 */
package com.google.android.gms.maps.model;

/**
 * A latitude and a longitude, both in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
