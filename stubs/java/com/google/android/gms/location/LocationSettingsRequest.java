/*
 * Stand-in for Google Play services (location): the request SettingsApi checks. The check here asks
 * only whether a location provider is enabled, so the request carries nothing.
 */
package com.google.android.gms.location;

/**
 * A location settings check, made with {@link Builder}.
 */
public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
