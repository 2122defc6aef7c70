/*
 * Waits for the result of the location request made when GPS was off at pickup time, and only when
 * the state is exactly "On" posts a PendingCallRunnable, built with this callback, to run two
 * seconds later.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.os.Handler;

import callback.ResultCallback;

class GpsStateCallback implements ResultCallback<String> {
    final PcFinalCheckActivity activity;
    final String location;
    final String time;

    GpsStateCallback(PcFinalCheckActivity activity, String location, String time) {
        this.activity = activity;
        this.location = location;
        this.time = time;
    }

    @Override
    public void onResult(String state) {
        if (state.equals("On")) {
            new Handler().postDelayed(new PendingCallRunnable(this), 2000);
        }
    }
}
