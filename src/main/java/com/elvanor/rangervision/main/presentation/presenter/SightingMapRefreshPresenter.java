/*
 * Drives a map screen that centers on a given coordinate, or else on the device's current
 * location, and tracks where the camera points as the user pans. setIntentData stores the start
 * coordinate and the refresh flag before setupMap and addMarker read them. cameraIdle later
 * overwrites lat and lng, so getLat and getLng report the latest camera center. Location work goes
 * through LocationHelperBus: resume connects it, and destroy disconnects it and disposes the
 * pending current-location subscription. Errors from that subscription go through
 * delegateThrowable to a login redirect or an error message on the View.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.helper.LocationHelperBus;
import com.elvanor.rangervision.main.domain.interactor.GetAddressFromLocationUseCase;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class SightingMapRefreshPresenter extends PresenterImpl<SightingMapRefreshPresenter.View>
        implements LocationHelperBus.Callback {

    private final LocationHelperBus locationHelperBus;
    private final GetAddressFromLocationUseCase getAddressFromLocationUseCase;
    private final ConnectivityStatusHelper connectivityStatusHelper;
    private String address;
    /**
     * Subscription from the latest moveCameraToCurrentLocation call; destroy disposes it through
     * dispose().
     */
    private Disposable disposable;

    private View view;
    private double lat;
    private double lng;
    private LatLng latLngAdded;
    /**
     * When true, addMarker places no marker.
     */
    private boolean refresh;

    @Inject
    public SightingMapRefreshPresenter(GetAddressFromLocationUseCase getAddressFromLocationUseCase,
                                LocationHelperBus locationHelperBus,
                                ConnectivityStatusHelper connectivityStatusHelper) {

        this.getAddressFromLocationUseCase = getAddressFromLocationUseCase;
        this.locationHelperBus = locationHelperBus;
        this.connectivityStatusHelper = connectivityStatusHelper;
    }

    /**
     * The isDisposed check makes a repeated destroy call do nothing here.
     */
    private void dispose() {
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void resume() {
        super.resume();
        locationHelperBus.connect();
    }

    @Override
    public void destroy() {
        super.destroy();
        locationHelperBus.disconnect();
        dispose();
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    public void stopUpdatesFromBus() {//Stops location updates from bus
        locationHelperBus.stopLocationUpdates();
    }

    /**
     * Clears the map's camera-idle listener before the shared teardown; a null map goes straight
     * to destroy().
     */
    public void destroy(GoogleMap map) {
        if(map != null) {
            map.setOnCameraIdleListener(null);
        }
        destroy();
    }

    public void checkLocationAvailibility() {
        // Passes this presenter as the callback, so the result comes back through
        // onLocationSettingsEnabled or onLocationSettingsDisabled.
        locationHelperBus.buildLocationSettingsRequest(this);
    }

    @Override
    public void onLocationSettingsEnabled() {

    }

    @Override
    public void onLocationSettingsDisabled(Status status) {
        // Hands the failure status to the view so it can start the resolution flow for the user.
        view.startResolutionForResult(status);
    }

    /**
     * True selects the hybrid map (satellite imagery with labels), false the normal road map.
     */
    public void onToggleMapType(boolean toggle, GoogleMap map) {
        if (toggle) {
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        } else {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    public void checkRuntimePersmissions() {
        if (view.checkPermission()) {
            view.requestPermission();
        }
    }

    public void setIntentData(double lat, double lng, boolean refresh) {
        this.lat = lat;
        this.lng = lng;
        this.refresh = refresh;
        // Set here as well, so getLatLngAdded returns the start coordinate even when refresh stops
        // addMarker from running its body.
        latLngAdded = new LatLng(lat, lng);
    }

    public void addMarker() {
        if(!refresh) {
            view.onAddMarker(new LatLng(lat, lng));
            latLngAdded = new LatLng(lat, lng);
        }
    }

    public LatLng getLatLngAdded() {
        return latLngAdded;
    }

    public void setLatLngAdded(LatLng latLngAdded) {
        this.latLngAdded = latLngAdded;
    }

    public void setupMap(GoogleMap map) {
        if(map != null) {
            // A coordinate of exactly (0, 0) counts as none given. For example, if setIntentData
            // was never called, both fields stay 0.0 and the camera goes to the current location
            // instead. A point with lat 0 but lng 12.5 still takes this branch.
            if(lat != 0 || lng != 0) {
                LatLng latLng = new LatLng(lat, lng);
                // The builder only carries the target and the 15.3 zoom into newLatLngZoom.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(15.3f).build();
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition.target, cameraPosition.zoom));
            }
            else {
                moveCameraToCurrentLocation(map);
            }
        }
    }

    public void moveCameraToCurrentLocation(GoogleMap map) {
        if(map != null) {
            // The location is fetched on the io scheduler, and the camera is moved on the main
            // thread, where GoogleMap calls must run. Location updates stop after the first fix.
            disposable =  locationHelperBus.getCurrentLocation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(latLng -> {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.3f));
                        locationHelperBus.stopLocationUpdates();//Only the first location fix is needed
                    }, this::delegateThrowable);
        }
    }

    /**
     * Copies the camera target into lat and lng so getLat and getLng follow the map center; any
     * exception is logged rather than thrown.
     */
    public void cameraIdle(GoogleMap map) {
        if(map != null) {
            try {
                CameraPosition cameraPosition = map.getCameraPosition();
                if (cameraPosition != null) {
                    lat = cameraPosition.target.latitude;
                    lng = cameraPosition.target.longitude;
                    address = "";
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return "";
    }

    /**
     * Checks run in order. An unauthorized error goes to login first. A parsed message equal to
     * the socket-timeout class name shows the no-internet string resource. Anything else shows the
     * parsed text.
     */
    private void delegateThrowable(Throwable e) {
        Timber.e(e);
        if (BaseService.isUnauthorized(e)) {
            view.onToLoginActivity();
        }
        else if(BaseService.parseErrorResponse(e).equals("java.net.SocketTimeoutException")){
            view.onError(R.string.dialog_no_internet_connection);
        }
        else {
            view.onError(BaseService.parseErrorResponse(e));
        }
    }

    public interface View {

        boolean checkPermission();

        void requestPermission();

        void onToLoginActivity();

        void onError(int message);

        void onError(String message);

        void startResolutionForResult(Status status);

        void onAddMarker(LatLng latLng);
    }
}
