/*
 * On tap, when online, it asks the activity for address-proof options via
 * fetchUploadConfig("AddressProof"); offline, it shows a toast. ProofListCallback checks the proof
 * type against the same strings.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

import Constants.AppUtils;

class LaptopAddressProofClickListener implements View.OnClickListener {
    
    private final LaptopDocumentActivity activity;
    
    LaptopAddressProofClickListener(LaptopDocumentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        if (AppUtils.requireInternet(activity)) {
            activity.fetchUploadConfig("AddressProof");
        }
        else {
            AppUtils.showCustomToast(activity, "Internet Not Connect !");
        }
    }
}
