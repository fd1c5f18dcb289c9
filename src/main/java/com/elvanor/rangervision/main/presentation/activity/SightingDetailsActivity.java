/*
 * Shows one Sighting taken from the launching intent: its images in a swipeable pager with dot
 * indicators, its species name and date, and a small fixed map preview of its location. onCreate
 * binds the views, reads the sighting, then sets up the toolbar, the pager and the screen in that
 * order. The presenter supplies the image URLs and the displayed text through the View callbacks.
 * The map arrives asynchronously in onMapReady. Tapping an image opens FullScreenActivity at the
 * current page, and tapping "view location" opens SightingMapActivity with the same sighting.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.presentation.adapter.ImagePagerAdapter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.main.presentation.presenter.SightingDetailsPresenter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

/**
 * SightingDetailsActivity shows the pictures of a {@link Sighting} passed in the intent, along with
 * its species name, date and location on a map.
 */

public class SightingDetailsActivity extends ParentActivity implements SightingDetailsPresenter.View, OnMapReadyCallback, ImagePagerAdapter.ImagePagerAdapterCallback {

    /**
     * Set once in onCreate from the "sighting" extra. The pager setup, the location button and
     * onMapReady all dereference it, so the extra must be present.
     */
    private Sighting sighting;

    /**
     * Filled by injection when initInjector runs, not by this class. It is also what getPresenter
     * hands back to the parent activity.
     */
    @Inject
    public SightingDetailsPresenter presenterInstance;

    @Inject
    ImagePagerAdapter imagePagerAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.vp_activitydetails_sighting)
    ViewPager vpSighting;
    @BindView(R.id.ci_activitydetails)
    CircleIndicator circleIndicatorSighting;
    @BindView(R.id.tv_activitydetails_speciesname)
    TextView tvSpeciesname;
    @BindView(R.id.tv_activitydetails_date)
    TextView tvSightingSubmissionDate;
    @BindView(R.id.tv_activitydetails_viewlocation)
    TextView tvViewlocation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sightingdetails);
        // Binding must come before the init calls below, because they use the toolbar, pager and
        // indicator fields.
        ButterKnife.bind(this);
        sighting = getIntent().getParcelableExtra("sighting");

        initToolbar(sighting);
        initViewPager();
        // The sighting is read before these calls because initViewPager uses the field and the
        // other two receive it as an argument.
        init(sighting);
    }

    @Override
    public void initInjector() {
        getMainComponent().inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }


    /**
     * Sends the coordinates as separate double extras as well as the whole sighting.
     * SightingMapActivity positions the marker from lat/lng and uses the sighting only for the
     * info window.
     */
    @OnClick(R.id.tv_activitydetails_viewlocation)
    public void onBtnViewlocationClicked(){
        Intent intent = new Intent(SightingDetailsActivity.this, SightingMapActivity.class);
        intent.putExtra("lat", sighting.getLat());
        intent.putExtra("lng", sighting.getLng());
        intent.putExtra("sighting", sighting);
        startActivity(intent);
    }

    /**
     * Intentionally empty; this screen does not change the shared toolbar's children.
     */
    @Override
    public void setToolbarChildren(boolean enable, Integer... resIds) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Hides the action bar's own title so that only the custom tvToolbarTitle text shows, and
     * enables the up arrow, which onSupportNavigateUp turns into a back press.
     */
    private void initToolbar(Sighting sighting) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        presenterInstance.initToolbar(sighting);
    }

    /**
     * Order matters. The callback is set first so image taps reach onImageClicked. The URLs are
     * loaded before the adapter is attached. The indicator is attached after the pager has its
     * adapter so it can count pages. The observer keeps the dot count in step if the URL list
     * changes later.
     */
    private void initViewPager() {
        imagePagerAdapter.setCallback(this);
        imagePagerAdapter.setImageUrls(presenterInstance.getImageUrls(sighting));
        vpSighting.setAdapter(imagePagerAdapter);
        circleIndicatorSighting.setViewPager(vpSighting);
        imagePagerAdapter.registerDataSetObserver(circleIndicatorSighting.getDataSetObserver());
    }

    /**
     * The cast throws if the R.id.map fragment is of another type. getMapAsync returns at once,
     * and onMapReady runs later once the map is available.
     */
    private void init(Sighting sighting) {
        presenterInstance.initScreen(sighting);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void showCircleIndicator() {
        circleIndicatorSighting.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideCircleIndicator() {
        // GONE, unlike INVISIBLE, also frees the indicator's layout space.
        circleIndicatorSighting.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onSetDate(String uploadedOn) {
        tvSightingSubmissionDate.setText(uploadedOn);
    }

    @Override
    public void onSetNames(String canonicalName) {
        tvSpeciesname.setText(canonicalName);
    }

    @Override
    public void onSetTitle(String speciesName) {
        tvToolbarTitle.setText(speciesName);
    }
    /**
     * Disabling all gestures makes the map a static preview. Zoom 11 shows a wider area than the
     * zoom of 13 used on the full map screen.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.all_iconmarkerred_small);
        LatLng location = new LatLng(sighting.getLat(), sighting.getLng());
        googleMap.addMarker(new MarkerOptions().icon(icon).position(location));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 11f));
    }

    /**
     * Passes the pager's current index so the full-screen view opens on the same image. The cast
     * requires the adapter's list to be a Serializable implementation such as ArrayList; otherwise
     * it throws ClassCastException.
     */
    @Override
    public void onImageClicked(List<String> imageUrls) {
        Intent intent = new Intent(SightingDetailsActivity.this, FullScreenActivity.class);
        intent.putExtra("pager_position", vpSighting.getCurrentItem());
        intent.putExtra("image_urls", (Serializable) imageUrls);
        startActivity(intent);
    }
}
