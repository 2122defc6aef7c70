/*
 * Handles taps on LaptopDocumentActivity's submit control: when AppUtils.requireInternet passes,
 * it calls validateJourneyStart, passing the activity itself, and does nothing further here.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

import Constants.AppUtils;

/**
 * Submits the documents when online; otherwise it shows a toast.
 */
class UploadClickListener implements View.OnClickListener {
    private final LaptopDocumentActivity activity;
    
    UploadClickListener(LaptopDocumentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (AppUtils.requireInternet(activity)) {


            activity.validateJourneyStart(activity);
        }
        else {
            AppUtils.showCustomToast(activity, "Internet Not Connect !");
        }
    }
    
}
