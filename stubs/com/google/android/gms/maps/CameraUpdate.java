// Stand-in for Play services' CameraUpdate: a new camera position, or bounds to fit with a padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        float zoom = current.zoom;
        int w = width - 2 * padding;
        int h = height - 2 * padding;
        // With a zero laid-out size, only the centre moves and the zoom stays, where the library
        // throws IllegalStateException for this update.
        if (w > 0 && h > 0) {
            double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double fit = Math.min(w / (256.0 * lngFraction), h / (256.0 * latFraction));
            zoom = (float) Math.min(21.0, Math.max(0.0, Math.log(fit) / Math.log(2)));
        }
        return new CameraPosition(bounds.getCenter(), zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }
}
