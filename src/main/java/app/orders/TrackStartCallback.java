/*
 * Receives the answer to the location-enable request made by toggleTracking; after "On" it waits
 * two seconds and then retries toggleTracking through DelayedTrackRunnable, while any other answer
 * drops the tap.
 */
package app.orders;

import android.os.Handler;
import android.widget.ImageView;

import callback.ResultCallback;

class TrackStartCallback implements ResultCallback<String> {
    final TicketListAdapter owner;

    final String key;
    final ImageView imageView;
    TrackStartCallback(TicketListAdapter owner, String key, ImageView imageView) {

        this.owner=owner;
        this.key = key;
        this.imageView = imageView;
    }
    @Override
    public void onResult(String s) {
        if (s.equals("On")) {
            Handler handler = new Handler();
            handler.postDelayed(new DelayedTrackRunnable(this), 2000);
        }
    }
}
