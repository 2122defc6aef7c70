// Stand-in for Play services' Marker: a marker kept by the map stand-in, with its info window state.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    final BitmapDescriptor icon;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
