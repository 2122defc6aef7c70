package com.telvero.logistic.yaantrafe;

/**
 * Recalculates distance after the delay posted by GpsStatusCallback.
 */
class ReloadRunnable implements Runnable{
    final GpsStatusCallback callback;


    ReloadRunnable(GpsStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.calculateDistance();
    }
}
