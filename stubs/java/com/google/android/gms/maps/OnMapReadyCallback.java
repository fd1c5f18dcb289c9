/*
 * Stand-in for Google Play services (maps): called by SupportMapFragment with its map.
 */
package com.google.android.gms.maps;

/**
 * Receives the map once it can be used.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
