/*
 * Runs the deferred step of a DelayedResultCallback by calling calculateDistance with the
 * activity, start location and start time that the callback captured.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

class DelayedCallbackRunnable implements Runnable {
    
    private final DelayedResultCallback task;
    
    DelayedCallbackRunnable(DelayedResultCallback task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        task.laptopActivity.calculateDistance(task.activity,task.startLatLng,task.startTime);
    }
}
