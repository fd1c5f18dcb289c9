/*
 * Stand-in for Google Play services: tells whether Play services can be used. The stand-ins in
 * this tree do the work themselves, so they are always there: the answer is SUCCESS.
 */
package com.google.android.gms.common;

import android.content.Context;

/**
 * Availability of Play services on this device.
 */
public final class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * @return ConnectionResult.SUCCESS: the stand-ins are part of the app.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
