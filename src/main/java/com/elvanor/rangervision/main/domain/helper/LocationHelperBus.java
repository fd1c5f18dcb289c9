/*
 * Wraps a Google Play services GoogleApiClient so that device positions flow out as LatLng values
 * through RxJava subjects. The constructor builds the client and a high-accuracy LocationRequest.
 * Callers then call connect(), and when the client reports onConnected it requests fused location
 * updates. Each fix in onLocationChanged goes to a PublishSubject, and the first one also
 * completes a SingleSubject. buildLocationSettingsRequest separately asks the settings API whether
 * the request can be met and reports back through the nested Callback, while disconnect and
 * stopLocationUpdates end the flow.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

import javax.inject.Inject;

import timber.log.Timber;

public class LocationHelperBus implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Hot stream: a subscriber receives only the values pushed after it subscribes, whether they
     * come from onLocationChanged or from setLocation.
     */
    private PublishSubject<LatLng> locationPublishSubject = PublishSubject.create();
    /**
     * Completes with the first fix from onLocationChanged; a SingleSubject ignores later onSuccess
     * calls, so subscribers arriving later still get that first value. setLocation does not feed
     * it.
     */
    private SingleSubject<LatLng> locationSingleSubject = SingleSubject.create();
    private Context context;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;

    /**
     * Pushes a position into the same stream as real fixes, so observers of getCurrentLocation
     * cannot tell the two apart.
     */
    public void setLocation(LatLng location) {
        locationPublishSubject.onNext(location);
    }

    public Observable<LatLng> getCurrentLocation() {
        return locationPublishSubject;
    }

    public Single<LatLng> getFirstCurrentLocation() {
        return locationSingleSubject;
    }

    /**
     * The client and the request are built before any connect or settings call, since both of
     * those rely on them.
     */
    @Inject
    public LocationHelperBus(@ApplicationContext Context context) {
        this.context = context;
        buildGoogleApiClient();
        createLocationRequest();
    }

    /**
     * Connecting is asynchronous, and location updates begin only once onConnected fires.
     */
    public void connect() {
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    public void disconnect() {
        if (isConnected()) {
            googleApiClient.disconnect();
        }
    }

    private boolean isConnected() {
        return googleApiClient != null && googleApiClient.isConnected();
    }

    private void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Makes sure a client exists and starts connecting, then asks the settings API whether the
     * current LocationRequest can be met; setAlwaysShow(true) asks that the resolution prompt
     * always be offered.
     */
    public void buildLocationSettingsRequest(final Callback callback) {
        if (googleApiClient == null) {
            buildGoogleApiClient();
        }
        connect();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(locationSettingsResult -> {
            final Status status = locationSettingsResult.getStatus();
            final LocationSettingsStates states = locationSettingsResult.getLocationSettingsStates();
            // SUCCESS calls onLocationSettingsEnabled, and RESOLUTION_REQUIRED hands the Status to
            // onLocationSettingsDisabled so the caller can start resolution.
            // SETTINGS_CHANGE_UNAVAILABLE only logs, and any other code does nothing, so the
            // callback is not called in either case.
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    Timber.e(status.getStatusMessage());
                    callback.onLocationSettingsEnabled();
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    Timber.e(status.getStatusMessage());
                    Timber.d(states.toString());
                    callback.onLocationSettingsDisabled(status);
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Timber.e(status.getStatusMessage());
                    break;
            }
        });
    }

    /**
     * Updates are asked for about every 30000 ms (30 s), but may arrive as often as every 5000 ms
     * (5 s) when fixes are available sooner.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30000);
        locationRequest.setFastestInterval(5000);
    }

    /**
     * Removes the same listener, this, that startLocationUpdates registered.
     */
    public void stopLocationUpdates() {
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    /**
     * Returns silently when neither fine nor coarse location permission is granted; holding either
     * one is enough to request updates.
     */
    public void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    /**
     * Runs after each successful connection, including the reconnect made in
     * onConnectionSuspended, so updates restart every time the client connects.
     */
    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Logs the cause through the stub string resource and reconnects at once.
        Timber.d(context.getString(R.string.stub, cause));
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Timber.e(result.toString());
    }

    /**
     * Example: a fix at latitude 51.5, longitude -0.12 becomes LatLng(51.5, -0.12), which is
     * emitted to current observers and, if it is the first fix, completes the Single.
     */
    @Override
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        locationPublishSubject.onNext(latLng);
        locationSingleSubject.onSuccess(latLng);
    }

    /**
     * Reports the outcome of buildLocationSettingsRequest; neither method is called when the
     * settings change is unavailable.
     */
    public interface Callback {
        void onLocationSettingsEnabled();

        void onLocationSettingsDisabled(Status status);
    }
}
