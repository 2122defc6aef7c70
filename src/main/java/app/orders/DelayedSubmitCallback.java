package app.orders;

import android.os.Handler;

import callback.ResultCallback;

/**
 * Once a location fix has come ("On"), retries calculateDistanceAndSubmit after 2 seconds with the
 * same start position and time.
 */
class DelayedSubmitCallback implements ResultCallback<String> {
    final RepairOrderAdapter owner;
    final String latlng;
    final String startTime;

    DelayedSubmitCallback(RepairOrderAdapter owner, String latlng, String startTime) {
        this.owner = owner;
        this.latlng = latlng;
        this.startTime = startTime;
    }

    @Override
    public void onResult(String s) {
        // Any result other than "On" drops the submit. A null result would throw here.
        if (s.equals("On")) {
            // Needs a thread with a Looper.
            new Handler().postDelayed(new DelayedSubmitRunnable(this), 2000);
        }
    }
}
