/*
 * Shows a map on which the user confirms a sighting location, and hands the chosen coordinates and
 * address back to the calling screen as an activity result. onCreate passes the starting lat/lng
 * and refresh flag from the intent to the presenter, then asks for the map asynchronously.
 * onMapReady stores the map, registers the camera-idle listener and gives the map to the
 * presenter, which then calls back through the View methods to add markers, ask for permissions
 * and resolve location settings. The googleMap field is null until onMapReady, so callbacks that
 * can arrive earlier must check it.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.main.presentation.presenter.SightingMapRefreshPresenter;
import com.elvanor.rangervision.util.Constants;
import com.elvanor.rangervision.util.DialogUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * MissingPermission is suppressed because setMyLocationEnabled is guarded at runtime by
 * checkPermission rather than by a check the lint tool can see.
 */
@SuppressLint({"NewApi", "MissingPermission"})
public class SightingMapRefreshActivity extends ParentActivity
        implements OnMapReadyCallback, SightingMapRefreshPresenter.View, GoogleMap.OnCameraIdleListener {

    // Set by the main component in initInjector; init dereferences it, so injection must be done
    // before init runs.
    @Inject
    SightingMapRefreshPresenter presenterInstance;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_submit)
    TextView tvToolbarSubmit;
    @BindView(R.id.tbtn_confirmlocation_maptype)
    ToggleButton tbtnConfirmlocationMaptype;
    @BindView(R.id.iv_confirmlocation_crosshair)
    ImageView ivConfirmlocationCrosshair;

    // onAddMarker dereferences this without a null check, so the presenter may call it only after
    // onMapReady has assigned the map.
    private GoogleMap googleMap;

    // Left empty: this screen builds its own toolbar in initToolbar.
    @Override
    public void setToolbarChildren(boolean isVisible, Integer... params) {

    }

    @Override
    public void initInjector() {
        getMainComponent().inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sightingrefreshmap);
        ButterKnife.bind(this);
        // init gives the intent data to the presenter before initMapView asks for the map, so the
        // presenter already holds it when onMapReady calls setupMap and addMarker.
        init();

        initToolbar();
        initMapView();
        initToggleButton();

    }

    public void init() {

        // Missing extras fall back to 0.0 and false, so a launch without coordinates starts the
        // presenter at 0.0/0.0 with refresh off.
        double lat = getIntent().getDoubleExtra("lat", 0.0);
        double lng = getIntent().getDoubleExtra("lng", 0.0);
        boolean mapRefresh = getIntent().getBooleanExtra("map_refresh", false);
        presenterInstance.checkRuntimePersmissions();
        presenterInstance.setIntentData(lat, lng, mapRefresh);
    }

    @Override
    protected void onDestroy() {

        // The map can still be null here if the activity is closed before onMapReady has run.
        presenterInstance.destroy(googleMap);

        super.onDestroy();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        tvToolbarTitle.setText(getString(R.string.confirm_location));
        tvToolbarSubmit.setVisibility(View.VISIBLE);
        tvToolbarSubmit.setText(R.string.lbl_submit_done);
    }

    private void initMapView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later through onMapReady on this activity, not by this call.
        mapFragment.getMapAsync(this);
    }

    private void initToggleButton() {
        tbtnConfirmlocationMaptype.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // googleMap is null if this toggle fires before onMapReady, and there is no map to set.
            if (googleMap != null) {
                presenterInstance.onToggleMapType(isChecked, googleMap);
            }
        });
    }

    @Override
    public void onAddMarker(LatLng latLng) {

        // clear removes every earlier marker, so at most one marker is on the map after each call.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.drawable.all_iconmarkerred_small)));

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.setIndoorEnabled(true);
        this.googleMap.setBuildingsEnabled(true);
        this.googleMap.setOnCameraIdleListener(this);
        // The my-location layer needs the location permission, which may still be asked for.
        this.googleMap.setMyLocationEnabled(!checkPermission());

        // Order: first the location availability check, then the map setup, and only then the
        // first marker.
        presenterInstance.checkLocationAvailibility();
        presenterInstance.setupMap(googleMap);
        presenterInstance.addMarker();

    }

    @Override
    public void startResolutionForResult(Status status) {

        try {
            // The outcome of the resolution comes back under request code 100.
            status.startResolutionForResult(this, 100);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only logged, and the user is not told.
            Timber.e(e);
        }
    }

    @Override
    public void onToLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public boolean checkPermission() {

        return ContextCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;

    }

    @Override
    public void requestPermission() {
        // The user's answer arrives in onRequestPermissionsResult with request code 300.
        ActivityCompat.requestPermissions(this, Constants.PERMISSION_LOCATION, 300);
    }

    // A grant that comes after the map is ready turns the my-location layer on.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Before onMapReady there is no map to update; onMapReady makes the same check itself when
        // the map arrives.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(!checkPermission());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        Intent intent = new Intent();
        // Both coordinates must be non-zero. For example, latitude 0.0 with longitude 12.5 fails
        // the check, so RESULT_OK is not set and only onBackPressed runs.
        if (presenterInstance.getLatLngAdded() != null && presenterInstance.getLatLngAdded().latitude != 0.0
                && presenterInstance.getLatLngAdded().longitude != 0.0) {

            intent.putExtra("lat", presenterInstance.getLatLngAdded().latitude);
            intent.putExtra("lng", presenterInstance.getLatLngAdded().longitude);
            intent.putExtra("address", presenterInstance.getAddress());

            setResult(RESULT_OK, intent);
            finish();

        }
        // Runs whether or not a result was set above.
        onBackPressed();

        return true;

    }

    @OnClick(R.id.tv_toolbar_submit)
    public void onLabelSubmitClicked() {

        // The result is returned only from the positive button; the negative button just closes
        // the dialog and leaves the screen open.
        DialogUtils.showDialog(SightingMapRefreshActivity.this, getString(R.string
                        .dialog_confirm_location_title),
                getString(R.string.dialog_confirm_location_message),
                getString(R.string.dialog_confirm_location_positive_button),
                getString(R.string.dialog_confirm_location_negative_button),
                (dialog, which) -> {

                    Intent intent = new Intent();
                    // Reads getLat/getLng, not getLatLngAdded as up navigation does, so no zero
                    // check applies on this path.
                    intent.putExtra("lat", presenterInstance.getLat());
                    intent.putExtra("lng", presenterInstance.getLng());
                    intent.putExtra("address", presenterInstance.getAddress());

                    setResult(RESULT_OK, intent);
                    dialog.dismiss();
                    finish();

                }, (dialog, which) -> {
                    dialog.dismiss();

                });

    }

    @Override
    public void onError(String errorMessage) {
        // A text message is shown in a dialog, while the int overload below shows a string
        // resource as a short toast.
        DialogUtils.showErrorDialog(this, "Error", errorMessage);

    }

    @Override
    public void onError(int messageId) {
        Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCameraIdle() {

        // Called each time camera movement settles. googleMap is set here because this listener is
        // registered in onMapReady only after the field is assigned.
        presenterInstance.cameraIdle(googleMap);

    }
}
