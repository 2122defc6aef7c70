/*
 * Deferred step that, when run, calls calculateDistanceAndSubmit on the activity held by a
 * GpsStateCallback, passing that callback's stored location and time.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

class PendingCallRunnable implements Runnable {
    final GpsStateCallback pending;
    PendingCallRunnable(GpsStateCallback pending) {
        this.pending = pending;
    }

    @Override
    public void run() {
        pending.activity.calculateDistanceAndSubmit(pending.location, pending.time);
    }
}
