package app.orders;

/**
 * Runs computeDistanceAndSave with the key and value the callback holds.
 */
class DelayedActionRunnable implements Runnable {
    final DelayedResultCallback callback;

    DelayedActionRunnable(DelayedResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.computeDistanceAndSave(callback.key, callback.value);
    }
}
