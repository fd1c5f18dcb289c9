/*
 * Stand-in for Google Play services (maps): a marker on the map. It is an ImageView (its icon) in
 * the map's view; tapping it shows its info window, as on the real map. The info window is the view
 * the map's InfoWindowAdapter gives (getInfoWindow, else getInfoContents), added to the map's view;
 * clicking that view calls the map's OnInfoWindowClickListener with this marker.
 */
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;

/**
 * A marker with its position, tag and info window.
 */
public final class Marker {

    private final GoogleMap map;
    private final ViewGroup mapView;
    private final LatLng position;
    private Object tag;
    private View infoWindow;

    /**
     * Made by GoogleMap.addMarker: puts the marker's icon on the map's view.
     */
    public Marker(GoogleMap map, ViewGroup mapView, MarkerOptions options) {
        this.map = map;
        this.mapView = mapView;
        this.position = options.position;
        ImageView icon = new ImageView(mapView.getContext());
        if (options.icon != null) {
            icon.setImageResource(options.icon.resourceId);
        }
        icon.setOnClickListener(v -> showInfoWindow());
        mapView.addView(icon);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Builds the window through the map's adapter and adds it to the map's view, replacing this
     * marker's window if shown. Without an adapter or a view from it, nothing is shown.
     */
    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter == null) {
            return;
        }
        View window = adapter.getInfoWindow(this);
        if (window == null) {
            window = adapter.getInfoContents(this);
        }
        if (window == null) {
            return;
        }
        hideInfoWindow();
        window.setOnClickListener(v -> {
            GoogleMap.OnInfoWindowClickListener listener = map.getOnInfoWindowClickListener();
            if (listener != null) {
                listener.onInfoWindowClick(this);
            }
        });
        mapView.addView(window);
        infoWindow = window;
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
    }

    /**
     * True while the window is on the map's view (GoogleMap.clear removes it).
     */
    public boolean isInfoWindowShown() {
        return infoWindow != null && infoWindow.getParent() == mapView;
    }
}
