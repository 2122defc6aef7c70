/*
 * Holds the arguments for a later calculateDistance call. When the result is exactly "On", it runs
 * that call through DelayedCallbackRunnable after 2000 ms; any other result does nothing.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.os.Handler;

import callback.ResultCallback;

class DelayedResultCallback implements ResultCallback<String> {
    
    final LaptopDocumentActivity laptopActivity;
    final Activity activity;
    final String startLatLng;
    final String startTime;
    
    DelayedResultCallback(LaptopDocumentActivity laptopActivity, Activity activity, String startLatLng, String startTime) {
        this.laptopActivity = laptopActivity;
        this.activity = activity;
        this.startLatLng = startLatLng;
        this.startTime = startTime;
    }
    
    @Override
    public void onResult(String result) {
        if (result.equals("On")) {
            // The no-argument Handler uses the current thread's Looper, so onResult must run on a
            // thread that has one.
            new Handler().postDelayed(
                    new DelayedCallbackRunnable(this)
                    , 2000);
        }
    }
}
