/*
 * Opens SignatureUploadActivity for a result on tap, under signRequestCode; after a successful
 * upload, SignatureUploadCallback returns PROOF_TYPE "sign" with the uploaded file name.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.content.Intent;
import android.view.View;

class OpenSignatureClickListener implements View.OnClickListener {
    
    private final LaptopDocumentActivity activity;
    
    OpenSignatureClickListener(LaptopDocumentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SignatureUploadActivity.class);
        activity.startActivityForResult(intent, activity.signRequestCode);
    }
}
