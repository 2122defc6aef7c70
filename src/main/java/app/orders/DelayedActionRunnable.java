package app.orders;

/**
 * Runs computeDistanceAndSave with the start position and time the callback holds.
 */
class DelayedActionRunnable implements Runnable {
    final DelayedResultCallback callback;

    DelayedActionRunnable(DelayedResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.computeDistanceAndSave(callback.latlng, callback.startTime);
    }
}
