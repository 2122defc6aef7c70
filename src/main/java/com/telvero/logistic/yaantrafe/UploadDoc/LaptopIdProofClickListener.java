/*
 * On tap, when a connection is available, it requests ID-proof options through
 * fetchUploadConfig("IDProof"); otherwise it shows a toast. "IDProof" is the exact value
 * ProofListCallback compares against.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

import Constants.AppUtils;

class LaptopIdProofClickListener implements View.OnClickListener {
    private final LaptopDocumentActivity activity;
    
    LaptopIdProofClickListener(LaptopDocumentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (AppUtils.requireInternet(activity)) {
            activity.fetchUploadConfig("IDProof");
        }
        else {
            AppUtils.showCustomToast(activity, "Internet Not Connect !");
        }
    }
    
}
