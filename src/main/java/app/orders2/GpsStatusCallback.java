/*
 * When the reported GPS status is "On", waits 2000 ms on a Handler and then re-runs the fragment's
 * onMapReady with its stored map, so the location lookup is retried.
 */
package app.orders2;

import android.os.Handler;

import callback.ResultCallback;

class GpsStatusCallback implements ResultCallback<String> {
    final TrackMapFragment fragment;

    GpsStatusCallback(TrackMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String status) {
        if (status.equals("On")) {
            Handler handler = new Handler();
            handler.postDelayed(new DelayedLocationRunnable(this), 2000);
        }
    }
}
