/*
 * Stand-in for Google Play services (maps): makes camera moves to a point at a zoom level, or to
 * the centre of a box at the largest zoom level that fits the box in a view of the given size
 * less the padding on each side (256-pixel world at zoom 0, Mercator latitudes, zoom 0 to 21).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes {@link CameraUpdate}s.
 */
public final class CameraUpdateFactory {

    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double lngShare = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
        double latShare = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude))
                / (2 * Math.PI);
        double zoom = Math.min(fittingZoom(width - 2 * padding, lngShare),
                fittingZoom(height - 2 * padding, latShare));
        return new CameraUpdate(bounds.getCenter(), (float) Math.max(0, Math.min(MAX_ZOOM, zoom)));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    /**
     * The zoom at which a share of the world's width spans the given pixels (infinite for none).
     */
    private static double fittingZoom(int pixels, double worldShare) {
        return Math.log(pixels / (256 * worldShare)) / Math.log(2);
    }
}
