package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.os.Handler;

import callback.ResultCallback;

/**
 * When the result is "On", it schedules calculateDistance after a 2000 ms delay.
 */
class DelayedResultCallback implements ResultCallback<String> {
    
    final LaptopDocumentActivity activity2;
    final Activity activity;
    final String fileName;
    final String filePath;
    
    DelayedResultCallback(LaptopDocumentActivity activity2, Activity activity, String fileName, String filePath) {
        this.activity2 = activity2;
        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
    }
    
    @Override
    public void onResult(String result) {
        // Any other result, null included (which throws here), means nothing is scheduled.
        if ((result).equals("On")) {
            // The Handler binds to the current thread's Looper, so this must run on a thread that
            // has one.
            new Handler().postDelayed(
                    new DelayedCallbackRunnable(this)
                    , 2000);
        }
    }
}
