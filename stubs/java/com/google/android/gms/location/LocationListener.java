/*
 * Stand-in for Google Play services (location): receives the fixes FusedLocationApi hands on.
 */
package com.google.android.gms.location;

import android.location.Location;

/**
 * Called with each location fix.
 */
public interface LocationListener {

    void onLocationChanged(Location location);
}
