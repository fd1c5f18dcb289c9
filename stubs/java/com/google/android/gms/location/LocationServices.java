/*
 * Stand-in for Google Play services (location): the location API of a GoogleApiClient, its fused
 * location provider and its settings check.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Entry points of the location services.
 */
public final class LocationServices {

    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
