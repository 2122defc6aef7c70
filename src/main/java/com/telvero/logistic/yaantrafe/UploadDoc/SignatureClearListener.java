/*
 * Erases what has been drawn on the signature screen's pad, through the pad's clear method, when
 * its view is tapped.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

class SignatureClearListener implements View.OnClickListener {
    
    private final SignatureUploadActivity activity;
    
    SignatureClearListener(SignatureUploadActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.signaturePad.clear();
    }
    
}
