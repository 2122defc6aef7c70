/*
 * After an "On" answer, waits two seconds and then calls the owner's computeDistanceAndSave with
 * the start position and time held here; any other answer does nothing.
 */
package app.orders;

import android.os.Handler;

import callback.ResultCallback;

class DelayedResultCallback implements ResultCallback<String> {
    final AssignTaskAdapter owner;

    final String latlng;
    final String startTime;
    DelayedResultCallback(AssignTaskAdapter owner, String latlng, String startTime) {

        this.owner=owner;
        this.latlng = latlng;
        this.startTime = startTime;
    }
    @Override
    public void onResult(String s) {
        if (s.equals("On")) {
            Handler handler = new Handler();
            handler.postDelayed(new DelayedActionRunnable(this), 2000);
        }
    }
}
