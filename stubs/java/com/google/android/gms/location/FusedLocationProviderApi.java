/*
 * Stand-in for Google Play services (location): fused location from the platform's
 * LocationManager. requestLocationUpdates asks the enabled GPS and network providers for updates
 * (with the request's interval, fastest interval and priority) and hands the last known fix, the
 * newest of theirs, and then each update to the listener on the main thread, while the client is
 * connected (a fix arriving after it disconnected ends the updates). A new request for the same
 * listener replaces the old one.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * LocationServices.FusedLocationApi.
 */
public final class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, Registration> registrations = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        Context context = client.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Registration registration = new Registration(client, manager, listener);
        registrations.put(listener, registration);

        android.location.LocationRequest platformRequest = new android.location.LocationRequest.Builder(request.interval)
                .setMinUpdateIntervalMillis(request.fastestInterval)
                .setQuality(request.priority)
                .build();
        Executor mainThread = context.getMainExecutor();
        Location lastKnown = null;
        for (String provider : PROVIDERS) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, platformRequest, mainThread, registration);
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                    lastKnown = location;
                }
            }
        }
        if (lastKnown != null) {
            Location fix = lastKnown;
            mainThread.execute(() -> registration.onLocationChanged(fix));
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Registration registration = registrations.remove(listener);
        if (registration != null) {
            registration.manager.removeUpdates(registration);
        }
    }

    /**
     * Hands the platform's fixes to one listener while it is registered and its client connected.
     */
    private final class Registration implements android.location.LocationListener {

        private final GoogleApiClient client;
        private final LocationManager manager;
        private final LocationListener listener;

        Registration(GoogleApiClient client, LocationManager manager, LocationListener listener) {
            this.client = client;
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (registrations.get(listener) != this) {
                return;
            }
            if (!client.isConnected()) {
                removeLocationUpdates(client, listener);
                return;
            }
            listener.onLocationChanged(location);
        }
    }
}
