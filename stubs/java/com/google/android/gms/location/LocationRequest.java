/*
 * Stand-in for Google Play services (location): how often and how precisely fixes are wanted.
 * FusedLocationApi turns it into the platform's android.location.LocationRequest (the priority
 * values are the platform's quality values).
 */
package com.google.android.gms.location;

/**
 * Priority, interval and fastest interval of location updates.
 */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = android.location.LocationRequest.QUALITY_HIGH_ACCURACY;

    int priority = android.location.LocationRequest.QUALITY_BALANCED_POWER_ACCURACY;
    long interval;
    long fastestInterval;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }
}
