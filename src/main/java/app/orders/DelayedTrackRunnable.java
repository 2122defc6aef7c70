/*
 * Runs when the delay set by TrackStartCallback ends and retries toggleTracking with that
 * callback's ticket key and track icon.
 */
package app.orders;

class DelayedTrackRunnable implements Runnable {
    final TrackStartCallback callback;

    DelayedTrackRunnable(TrackStartCallback callback) {

        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.toggleTracking(callback.key, callback.imageView);
    }
}
