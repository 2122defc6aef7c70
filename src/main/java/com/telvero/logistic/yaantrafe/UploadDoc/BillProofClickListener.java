/*
 * Starts CaptureImageFromGalleryOrCameraActivity for a result when tapped, tagging the request
 * with the extras ProofType "BILL" and WhichOpen "BOTH".
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.content.Intent;
import android.view.View;

class BillProofClickListener implements View.OnClickListener {
    private final LaptopDocumentActivity activity;
    
    BillProofClickListener(LaptopDocumentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CaptureImageFromGalleryOrCameraActivity.class);
        intent.putExtra("ProofType", "BILL");
        intent.putExtra("WhichOpen", "BOTH");
        // The reply returns under billRequestCode, and CaptureUploadCallback copies ProofType back
        // as PROOF_TYPE.
        activity.startActivityForResult(intent, activity.billRequestCode);
    }
    
}
