package service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import Constants.AppUtils;

/**
 * Records the journey while it runs: each new position from the framework's LocationManager is
 * appended as "{lat=lng}" to the comma-separated "GeoPoints" preference.
 */
@SuppressLint("MissingPermission")
public class BackgroundService extends Service implements LocationListener {
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 10;

    private LocationManager locationManager;

    public BackgroundService() {
    }

    public BackgroundService(Context context) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
        }
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        String point = "{" + location.getLatitude() + "=" + location.getLongitude() + "}";
        String points = AppUtils.getPreference(this, "GeoPoints");
        AppUtils.savePreference(this, "GeoPoints", points.isEmpty() ? point : points + "," + point);
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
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
}
