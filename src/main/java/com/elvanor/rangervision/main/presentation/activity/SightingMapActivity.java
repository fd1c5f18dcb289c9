/*
 * Shows one sighting's location on a full map with a single marker whose info window lists the
 * species' common and scientific names. onCreate reads the sighting and its coordinates from the
 * intent extras, requests the map asynchronously, and sets up the toolbar. In onMapReady the
 * sighting is stored as the marker's tag. When the info window opens, getInfoContents reads the
 * tag back to fill in the names. The screen has no presenter and nothing to inject.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * SightingMapActivity shows sighting's location on map with a info window marker. It opens when
 * user clicks on 'view location' on {@link SightingDetailsActivity}
 */

public class SightingMapActivity extends ParentActivity implements OnMapReadyCallback {

    @BindView(R.id.tv_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Read from the "lat"/"lng" extras with a default of 0, so a missing extra places the marker
     * at latitude or longitude 0 rather than failing.
     */
    private double mLat;
    private double mLng;
    private Sighting mSighting;
    /**
     * Overwritten each time an info window is built; they only point at views of the most recently
     * inflated window.
     */
    private TextView tvCName;
    private TextView tvSName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sightingmap);
        ButterKnife.bind(this);
        mSighting = getIntent().getParcelableExtra("sighting");
        mLat = getIntent().getDoubleExtra("lat", 0);
        mLng = getIntent().getDoubleExtra("lng", 0);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs after onCreate returns, by which time mLat, mLng and mSighting are
        // already set.
        mapFragment.getMapAsync(this);

        initToolbar();
    }

    @Override
    public void setToolbarChildren(boolean enable, Integer... resIds) {
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The title comes from a string resource, not from the sighting.
        mToolbarTitle.setText(getString(R.string.msg_view_location));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.all_iconmarkerred_small);
        LatLng location = new LatLng(mLat, mLng);
        // The sighting is attached as the marker's tag so the info window adapter can read it back
        // from the Marker it receives.
        googleMap.addMarker(new MarkerOptions().icon(icon).position(location)).setTag(mSighting);
        // Zoom 13 is closer than the zoom of 11 used for the preview on the details screen.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 13f));
        setupInfoWindowAdapter(googleMap);
    }

    private void setupInfoWindowAdapter(GoogleMap googleMapObject) {
        googleMapObject.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            // Returning null keeps the default window frame, so only the inner contents come from
            // getInfoContents.
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // A new view is inflated for each call, with no parent, because the map draws the
                // returned view as a snapshot instead of keeping it in a hierarchy.
                View markerView = LayoutInflater.from(SightingMapActivity.this).inflate(R.layout.dialog_marker_infowindow, null);
                showSightingInfoWindow(markerView, (Sighting) marker.getTag());
                return markerView;
            }
        });
    }

    /**
     * The thumbnail and more-info button are hidden because this screen shows a single sighting.
     * Names show only when the species and both names are non-null. For example, if the common
     * name is set but the scientific name is null, both fields show "-".
     */
    private void showSightingInfoWindow(View markerView, Sighting sighting) {
        markerView.findViewById(R.id.iv_infowindow_thumb).setVisibility(View.GONE);
        markerView.findViewById(R.id.ib_infowindow_moreinfo).setVisibility(View.GONE);
        tvCName = markerView.findViewById(R.id.tv_infowindow_cname);
        tvSName = markerView.findViewById(R.id.tv_infowindow_sname);
        if (sighting.getSpecies() != null) {
            if (sighting.getSpecies().getCname() != null && sighting.getSpecies().getSname() != null) {
                tvCName.setText(sighting.getSpecies().getCname());
                tvSName.setText(sighting.getSpecies().getSname());
            } else {
                tvCName.setText("-");
                tvSName.setText("-");
            }
        } else {
            tvCName.setText("-");
            tvSName.setText("-");
        }
    }

    @Override
    public void initInjector() {
        // no custom dependencies to be injected
    }

    /**
     * Returns null because this screen has no presenter.
     */
    @Override
    public Presenter getPresenter() {
        return null;
    }
}
