// Stand-in for Play services' GoogleMap: keeps markers, lines and camera; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f);
    private boolean myLocationEnabled;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        int width = fragment.mapView == null ? 0 : fragment.mapView.getWidth();
        int height = fragment.mapView == null ? 0 : fragment.mapView.getHeight();
        camera = update.apply(camera, width, height);
    }

    /**
     * This returns nothing, where the library returns a Polyline.
     */
    public void addPolyline(PolylineOptions polyline) {
        polylines.add(polyline);
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This only stores a flag, while the library's map throws SecurityException without
        // location permission.
        myLocationEnabled = enabled;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<PolylineOptions> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    @Override
    public String toString() {
        return "GoogleMap{markers=" + markers.size() + ", lines=" + polylines.size()
                + ", camera=" + camera.target + " z" + camera.zoom + "}";
    }
}
