/*
 * Stand-in for Google Play services (location): whether the GPS and the network location providers
 * are enabled, as found by SettingsApi.
 */
package com.google.android.gms.location;

/**
 * Provider states; toString names them.
 */
public final class LocationSettingsStates {

    final boolean gpsUsable;
    final boolean networkLocationUsable;

    LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    @Override
    public String toString() {
        return "gps=" + gpsUsable + " network=" + networkLocationUsable;
    }
}
