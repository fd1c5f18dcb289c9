/*
 * Stand-in for Google Play services (location): checks the device's location settings with the
 * platform's LocationManager. They are good (SUCCESS) when the GPS or the network provider is
 * enabled; otherwise RESOLUTION_REQUIRED, resolved by the system's location settings screen.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * LocationServices.SettingsApi.
 */
public final class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                       LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        LocationSettingsStates states = new LocationSettingsStates(
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        Status status;
        if (states.gpsUsable || states.networkLocationUsable) {
            status = new Status(LocationSettingsStatusCodes.SUCCESS, "location is enabled", null);
        } else {
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is disabled",
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        return new PendingResult<>(new LocationSettingsResult(status, states));
    }
}
