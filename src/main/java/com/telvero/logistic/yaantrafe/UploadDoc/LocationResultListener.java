package com.telvero.logistic.yaantrafe.UploadDoc;

import android.os.Handler;

import callback.ResultCallback;

/**
 * Resumes PcDocActivity's pending reject submit after the user turns location on.
 */
class LocationResultListener implements ResultCallback<String> {
    /**
     * latLng and startTime are captured when the listener is built and passed unchanged to the
     * delayed retry.
     */
    final PcDocActivity activity;
    final String latLng;
    final String startTime;

    LocationResultListener(PcDocActivity activity, String latLng, String startTime) {
        this.activity = activity;
        this.latLng = latLng;
        this.startTime = startTime;
    }

    @Override
    public void onResult(String state) {
        // Any other state drops the pending submit; nothing here retries it.
        if (state.equals("On")) {
            // Waits 2 seconds so a position fix can be obtained before the retry reads it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.calculateDistanceAndSubmit(latLng, startTime);
                }
            }, 2000);
        }
    }
}
