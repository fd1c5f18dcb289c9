/*
 * Stand-in for Google Play services (maps): the map's user-interface settings (whether the user's
 * gestures move the map).
 */
package com.google.android.gms.maps;

/**
 * The map's gesture setting.
 */
public final class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
