package app.orders;

/**
 * Calls calculateDistanceAndSubmit again with the values the callback holds.
 */
class DelayedSubmitRunnable implements Runnable {
    final DelayedSubmitCallback callback;

    DelayedSubmitRunnable(DelayedSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on the Handler's thread two seconds after the fix was reported.
        callback.owner.calculateDistanceAndSubmit(callback.latlng, callback.startTime);
    }
}
