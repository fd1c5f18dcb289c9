/*
 * Shows sightings as a list or as red markers on a Google map, with the map switching between
 * pending and accepted sets. initInjector injects the presenter and adapter, then attaches the map
 * fragment and sets up the list. The map can be used only after onMapReady stores googleMap, and
 * onMapLoaded then requests the pending set first. The presenter answers through the View methods:
 * onAddMarkersOnMap once per marker, onSetSightings to fill the adapter and fit the camera, and
 * the navigation methods to open other screens. mMarker, mIsRefreshingInfoWindow and
 * mRefreshedInfoView are shared between the info window adapter and the image load listener, so a
 * marker's window can be redrawn when its thumbnail load ends.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.GlideApp;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity;
import com.elvanor.rangervision.main.presentation.activity.NewSightingActivity;
import com.elvanor.rangervision.main.presentation.activity.SightingDetailsActivity;
import com.elvanor.rangervision.main.presentation.adapter.MyCollectionAdapter;
import com.elvanor.rangervision.main.presentation.presenter.MyCollectionPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.util.DialogUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's View, the adapter's click callback, and the map's ready, loaded and
 * info-window-click listener. googleMap stays null until onMapReady, so every map call made
 * outside the map callbacks checks it first.
 */
public class MyCollectionFragment extends ParentFragment implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback,
        MyCollectionPresenter.View, MyCollectionAdapter.MyCollectionAdapterCallback,
        GoogleMap.OnInfoWindowClickListener {
    @Inject
    public MyCollectionPresenter presenterInstance;
    @Inject
    public MyCollectionAdapter myCollectionAdapter;

    @BindView(R.id.fl_mycollection_map_container)
    FrameLayout flMycollectionMapContainer;
    @BindView(R.id.rv_mycollection)
    RecyclerView rvMycollection;
    @BindView(R.id.btn_mycollections_pending)
    Button btnMycollectionsPending;
    @BindView(R.id.btn_mycollections_accepted)
    Button btnMycollectionsAccepted;
    @BindView(R.id.tbtn_mycollections_maptype)
    ToggleButton tbtnMycollectionsMaptype;
    @BindView(R.id.ll_mycollections_progresscontainer)
    LinearLayout llMycollectionsProgresscontainer;

    private Unbinder unbinder;
    private GoogleMap googleMap;
    /**
     * Holds the marker touched last: each newly added marker, and whichever marker the adapter is
     * asked to render. The image listener and onInfoWindowClick both read its tag.
     */
    private Marker mMarker;
    /**
     * When true, the next getInfoContents call returns mRefreshedInfoView and resets this to
     * false, instead of inflating a view and starting another image load.
     */
    private boolean mIsRefreshingInfoWindow = false;
    private View mRefreshedInfoView;

    /**
     * Builds each marker's info window contents from the Sighting stored in that marker's tag.
     */
    private GoogleMap.InfoWindowAdapter infoWindowAdapter = new GoogleMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return null; // Use default InfoWindow frame
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Records which marker is being rendered, so the image listener can later redraw this
            // same window.
            mMarker = marker;
            // Refresh pass: returns the view prepared by the image listener and clears the flag,
            // so the next normal opening builds fresh contents.
            if (mIsRefreshingInfoWindow) {
                mMarker.hideInfoWindow();
                mIsRefreshingInfoWindow = false;
                return mRefreshedInfoView;
            } else {
                // Getting view from the layout file dialog_marker_infowindow
                View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_marker_infowindow, null);
                // Fills in the names at once and starts the thumbnail load, whose result may
                // arrive after this view has already been rendered.
                showSightingInfoWindow(v, (Sighting) mMarker.getTag());
                return v;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is retained across configuration changes, so the injected
        // presenter, adapter and map fields survive, while the views are bound again in
        // onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_collection, container, false);
        // The views bound here are released through this unbinder in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Needs the views from onCreateView to be bound already, because initMapFragment recolors the
     * buttons and initRecyclerview configures the list. Injection must run first, since the list
     * needs the injected adapter.
     */
    @Override
    public void initInjector() {
        /* DI */
        App.get(getContext()).getUserComponent().plus(new MainModule(getContext())).inject(this);

        /* MAP: init map fragment */
        initMapFragment();

        /* RV: init recycler view */
        initRecyclerview();
    }


    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }


    @Override
    public void onResume() {
        // Reloads the saved sightings for the list on every resume, including returns from the
        // details and new-sighting screens.
        super.onResume();
        /* Lets the Presenter know that the View is ready to receive data */
        presenterInstance.getSavedSightings();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.btn_mycollections_pending)
    public void onBtnMycollectionsPendingClicked() {
        // Removes the previous set's markers before the presenter adds the pending ones. The new
        // builder makes the camera bounds cover only this set. Before the map is ready there are
        // none.
        if (googleMap != null) {
            googleMap.clear();
        }
        showBtnPendingClicked();
        /* Map View: Load Pending Sightings */
        presenterInstance.getPendingSightings(new LatLngBounds.Builder());
    }

    /**
     * Same steps as the pending button, but for the accepted set.
     */
    @OnClick(R.id.btn_mycollections_accepted)
    public void onBtnMycollectionsAcceptedClicked() {
        if (googleMap != null) {
            googleMap.clear();
        }
        showBtnAcceptedClicked();
        /* Map View: Load Accepted Sightings */
        presenterInstance.getAcceptedSightings(new LatLngBounds.Builder());
    }

    /**
     * Checked shows the hybrid map type and unchecked the normal one. The toggle does nothing
     * until the map is ready.
     */
    @OnCheckedChanged(R.id.tbtn_mycollections_maptype)
    public void onToggleMapType(CompoundButton buttonView, boolean isChecked) {
        if (googleMap == null) {
            return;
        }
        if (isChecked) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }


    /**
     * Runs once the map has finished rendering. It hides the progress panel and requests the
     * pending set, which matches the Pending highlight applied in initMapFragment.
     */
    @Override
    public void onMapLoaded() {
        onHideProgress();
        /* Map View: Load Pending Sightings */
        presenterInstance.getPendingSightings(new LatLngBounds.Builder());
    }

    /**
     * Registers the loaded callback here so the first data request waits for rendering. The info
     * window adapter and click listener are also wired here, so markers added later get the custom
     * contents.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnMapLoadedCallback(this);
        this.googleMap.clear();
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.setIndoorEnabled(true);
        this.googleMap.setBuildingsEnabled(true);
        this.googleMap.setOnInfoWindowClickListener(this);
        this.googleMap.setInfoWindowAdapter(infoWindowAdapter);
    }



    @Override
    public void onInfoWindowClick(Marker marker) {
        // Sets the presenter's reupdate flag before the details screen starts, and passes the
        // Sighting taken from mMarker's tag under the sighting extra.
        presenterInstance.setReupdateFlag();
        Intent intent = new Intent(getContext(), SightingDetailsActivity.class);
        Sighting sighting = (Sighting) mMarker.getTag();
        intent.putExtra("sighting", sighting);
        startActivity(intent);
    }


    /**
     * The user component is released before returning to LoginActivity, and this activity is
     * finished so back does not return here.
     */
    @Override
    public void onToLoginActivity() {
        /* Release User Component from Application */
        App.get(getActivity()).releaseUserComponent();

        /* Back To Login Activity */
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onToSightingDetailsActivity(Sighting sighting) {
        // Uses the same sighting extra key as onInfoWindowClick.
        Intent intent = new Intent(getContext(), SightingDetailsActivity.class);
        intent.putExtra("sighting", sighting);
        startActivity(intent);
    }

    @Override
    public void onToNewSightingActivity(Sighting sighting) {
        // The new-sighting screen receives the given Sighting under the same sighting extra key.
        Intent intent = new Intent(getContext(), NewSightingActivity.class);
        intent.putExtra("sighting", sighting);
        startActivity(intent);
    }


    /**
     * Adds one red marker per call and keeps the Sighting as its tag, which getInfoContents and
     * onInfoWindowClick read back. Calls made before onMapReady are dropped, so those markers
     * never appear.
     */
    @Override
    public void onAddMarkersOnMap(LatLng location, Sighting sighting) {
        if (googleMap != null) {
            BitmapDescriptor markerRed = BitmapDescriptorFactory
                    .fromResource(R.drawable.all_iconmarkerred_small);

            // After a batch of calls, mMarker points at the last marker added.
            mMarker = googleMap.addMarker(new MarkerOptions().position(location).
                    icon(markerRed));
            mMarker.setTag(sighting);
        }
    }

    /**
     * Replaces the adapter's submitted list, then fits the camera to the points the presenter put
     * into the builder. It uses the full screen size in pixels and a 10 pixel padding.
     */
    @Override
    public void onSetSightings(LatLngBounds.Builder latLngBoundsBuilder, List<Sighting> sightings) {
        myCollectionAdapter.setSubmittedSightings(sightings);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // If the builder holds no points, for example when there are zero accepted sightings,
        // build throws IllegalStateException and the catch leaves the camera where it was. Passing
        // an explicit width and height lets newLatLngBounds work before the map view has been laid
        // out.
        try {
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), metrics.widthPixels,
                    metrics.heightPixels, 10);
            if (googleMap != null) {
                googleMap.moveCamera(cu);
            }
        } catch (Exception ex) {
            //nothing
        }
    }


    /**
     * Both overloads show the same dialog titled Error; this one first resolves the string
     * resource.
     */
    @Override
    public void onError(int message) {
        DialogUtils.showErrorDialog(getActivity(), "Error", getString(message));
    }

    @Override
    public void onError(String message) {
        DialogUtils.showErrorDialog(getActivity(), "Error", message);
    }

    /**
     * The message is not displayed; both overloads only reveal the progress panel.
     */
    @Override
    public void onShowProgress(String message) {
        llMycollectionsProgresscontainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowProgress(int message) {
        llMycollectionsProgresscontainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {
        llMycollectionsProgresscontainer.setVisibility(View.GONE);
    }

    /**
     * Success messages are ignored on this screen.
     */
    @Override
    public void onSuccess(int message) {
    }

    @Override
    public void onSuccess(String message) {
    }


    @Override
    public void onSetSavedSightings(List<Sighting> sightings) {
        // The saved list is kept apart from the submitted list that onSetSightings sets.
        myCollectionAdapter.setSavedSightings(sightings);
    }

    @Override
    public void onClearAdapter() {
        myCollectionAdapter.clear();
    }

    /**
     * True shows only the list. False hides the list and shows the map with its map type toggle.
     */
    @Override
    public void onTriggerMyCollectionType(boolean isListType) {
        super.onTriggerMyCollectionType(isListType);
        if (!isListType) {
            showMyCollectionMapViews();
        } else {
            showMyCollectionListViews();
        }
    }


    @Override
    public void onSightingClicked(Sighting sighting) {
        // List taps are handed to the presenter rather than opening a screen here.
        presenterInstance.goOnSightingClicked(sighting);
    }


    /**
     * Reuses a SupportMapFragment already in the container, or creates one if there is none, and
     * passes it to loadFragment. getMapAsync then delivers the map to onMapReady.
     */
    private void initMapFragment() {
        // Pending is highlighted from the start because onMapLoaded requests the pending set.
        showBtnPendingClicked();
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fl_mycollection_map_container);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();

        }
        loadFragment(mapFragment);
        mapFragment.getMapAsync(this);
    }


    private void initRecyclerview() {
        // The adapter reports taps through onSightingClicked. Rows are laid out vertically with a
        // divider between them.
        myCollectionAdapter.setCallback(this);
        rvMycollection.setAdapter(myCollectionAdapter);
        rvMycollection.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvMycollection.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Pending selected: Pending gets a blue background with white text, and Accepted white with
     * blue text.
     */
    private void showBtnPendingClicked() {
        btnMycollectionsAccepted.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        btnMycollectionsAccepted.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
        btnMycollectionsPending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
        btnMycollectionsPending.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
    }

    /**
     * The reverse colors, for Accepted selected.
     */
    private void showBtnAcceptedClicked() {
        btnMycollectionsAccepted.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
        btnMycollectionsAccepted.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        btnMycollectionsPending.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        btnMycollectionsPending.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
    }

    private void showMyCollectionListViews() {
        rvMycollection.setVisibility(View.VISIBLE);
        flMycollectionMapContainer.setVisibility(View.GONE);
        tbtnMycollectionsMaptype.setVisibility(View.GONE);
    }

    private void showMyCollectionMapViews() {
        rvMycollection.setVisibility(View.GONE);
        flMycollectionMapContainer.setVisibility(View.VISIBLE);
        tbtnMycollectionsMaptype.setVisibility(View.VISIBLE);
    }


    /**
     * Fills an info window view. Shows cname and sname when the species and both names exist, and
     * otherwise a dash in each. Then loads the first image's thumbnail, with a stub image as both
     * placeholder and error image.
     */
    public void showSightingInfoWindow(View v, Sighting sighting) {
        TextView tvMarkerCname = v.findViewById(R.id.tv_infowindow_cname);
        TextView tvMarkerSname = v.findViewById(R.id.tv_infowindow_sname);
        if (sighting.getSpecies() != null) {
            if (sighting.getSpecies().getCname() != null && sighting.getSpecies().getSname() != null) {
                tvMarkerCname.setText(sighting.getSpecies().getCname());
                tvMarkerSname.setText(sighting.getSpecies().getSname());
            } else {
                tvMarkerCname.setText("-");
                tvMarkerSname.setText("-");
            }
        } else {
            tvMarkerCname.setText("-");
            tvMarkerSname.setText("-");
        }

        final ImageView imageView = v.findViewById(R.id.iv_infowindow_thumb);
        GlideApp.with(this).load(sighting.getImages().get(0).getThumb())
                .error(R.drawable.all_iconuserstub_large)
                .placeholder(R.drawable.all_iconuserstub_large)
                .fitCenter()
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                /*
                    *
                    * The info window is rendered once as an image, so to update its content
                    * it is hidden and shown again; the flag makes the adapter return the
                    * prepared view instead of building a new one, avoiding a recursive loop
                    *
                    */
                        imageView.setImageResource(R.drawable.all_iconuserstub_large);
                        // Only redraws while this sighting's marker window is still open. The view v,
                        // which already holds the stub image, is handed to the adapter.
                        if (mMarker != null && mMarker.getTag() == sighting && mMarker.isInfoWindowShown()) {
                            // Hides, stores the flag and the view, then shows again.
                            // showInfoWindow calls getInfoContents, which returns
                            // mRefreshedInfoView because the flag is set.
                            mMarker.hideInfoWindow();
                            mIsRefreshingInfoWindow = true;
                            mRefreshedInfoView = v;
                            mMarker.showInfoWindow();
                        }
                        return false; // important to return false so the error placeholder can be placed
                    }

                    // On success, a fresh view is inflated and filled for the marker's current
                    // tag, then shown through the same refresh flag. Returning false lets Glide
                    // put the drawable into imageView.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                    *
                    * The info window is rendered once as an image, so to update its content
                    * it is hidden and shown again; the flag makes the adapter return the
                    * prepared view instead of building a new one, avoiding a recursive loop
                    *
                    */
                        if (mMarker != null && mMarker.isInfoWindowShown()) {
                            mMarker.hideInfoWindow();
                            mIsRefreshingInfoWindow = true;
                            mRefreshedInfoView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_marker_infowindow, null);
                            showSightingInfoWindow(mRefreshedInfoView, (Sighting) mMarker.getTag());
                            mMarker.showInfoWindow();
                        }
                        return false;
                    }
                }).into(imageView);
    }
}
