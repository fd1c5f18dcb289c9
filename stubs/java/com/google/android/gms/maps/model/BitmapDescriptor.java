/*
 * Stand-in for Google Play services (maps): the image a marker shows, named by its drawable
 * resource id.
 */
package com.google.android.gms.maps.model;

/**
 * A marker image; made by {@link BitmapDescriptorFactory}.
 */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
