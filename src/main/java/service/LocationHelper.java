package service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import callback.ResultCallback;

/**
 * The device's position from the framework's LocationManager: the last fix of the GPS or the
 * network provider, and a request for a new fix that reports "On" once one has come.
 */
@SuppressLint("MissingPermission")
public class LocationHelper {
    private final LocationManager locationManager;
    private Location location;

    public LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (location == null && locationManager.isProviderEnabled(provider)) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
    }

    public boolean isLocationAvailable() {
        return location != null;
    }

    public boolean canGetLocation() {
        return isLocationAvailable();
    }

    public boolean isAvailable() {
        return isLocationAvailable();
    }

    public boolean isEnabled() {
        return isLocationAvailable();
    }

    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * Asks the GPS provider for a fix; the callback gets "On" when it comes, or "Off" at once when
     * the GPS is switched off.
     */
    public void requestLocation(final ResultCallback<String> callback) {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback.onResult("Off");
            return;
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                locationManager.removeUpdates(this);
                callback.onResult("On");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    public void requestLocationSettings(ResultCallback<String> callback) {
        requestLocation(callback);
    }

    public void checkGpsEnabled(ResultCallback<String> callback) {
        requestLocation(callback);
    }

    public void requestEnableLocation(ResultCallback<String> callback) {
        requestLocation(callback);
    }
}
