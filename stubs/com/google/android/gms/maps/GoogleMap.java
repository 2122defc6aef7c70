// Stand-in for Play services' GoogleMap: keeps markers, lines and camera; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.i;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private final List<i> polylines = new ArrayList<>();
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

    public void a(CameraUpdate update) {
        int width = fragment.mapView == null ? 0 : fragment.mapView.getWidth();
        int height = fragment.mapView == null ? 0 : fragment.mapView.getHeight();
        camera = update.apply(camera, width, height);
    }

    public void a(i polyline) {
        polylines.add(polyline);
    }

    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void a() {
        markers.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<i> getPolylines() {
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
