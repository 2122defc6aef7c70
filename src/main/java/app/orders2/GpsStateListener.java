/*
 * Reacts to a GPS status result: only the exact, case-sensitive string "On" schedules a
 * DelayedSubmitTask two seconds later, and any other status does nothing.
 */
package app.orders2;

import android.os.Handler;

class GpsStateListener implements callback.ResultCallback<String> {

    final RepairOrderDetailFragment fragment;

    GpsStateListener(RepairOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onResult(String status)
    {

        // new Handler() binds to the looper of the calling thread, so this callback must arrive on
        // a thread that has one.
        if(status.equals("On")) {
            (new Handler()).postDelayed(new DelayedSubmitTask(this), 2000);
        }
    }
}
