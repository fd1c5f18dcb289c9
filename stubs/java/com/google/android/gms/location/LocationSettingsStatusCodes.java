/*
 * Stand-in for Google Play services (location): status codes of a location settings check.
 */
package com.google.android.gms.location;

/**
 * Codes of Status.getStatusCode() after SettingsApi.checkLocationSettings.
 */
public final class LocationSettingsStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    /**
     * Settings the user can't change; not given by the stand-in's check.
     */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
