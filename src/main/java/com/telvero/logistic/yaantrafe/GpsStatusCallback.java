/*
 * Reacts to a GPS status result: only the exact string "On" schedules a ReloadRunnable two seconds
 * later, which calls activity.calculateDistance(). Any other value does nothing.
 */
package com.telvero.logistic.yaantrafe;

import android.os.Handler;

import callback.ResultCallback;

class GpsStatusCallback implements ResultCallback<String> {

    final B2CRevenuePickupActivity activity;

    GpsStatusCallback(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String output) {
        if (output.equals("On")) {
            new Handler().postDelayed(new ReloadRunnable(this), 2000L);
        }
    }
}
