/*
 * Keeps the signature screen's Save and Clear buttons in step with the pad. Once something is
 * drawn, both are enabled and Save turns green. When the pad is cleared, both are disabled and
 * Save returns to the background colour. Starting a stroke changes nothing.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.telvero.logistic.yaantrafe.R;

class SignatureStateListener implements SignaturePad.OnSignedListener {
    final SignatureUploadActivity activity;

    SignatureStateListener(SignatureUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartSigning() {
    }

    @Override
    public void onSigned() {
        //A signature is present: allow saving and clearing
        activity.saveButton.setEnabled(true);
        activity.clearButton.setEnabled(true);
        activity.saveButton.setBackgroundColor(activity.getResources().getColor(R.color.colorGreen));
    }

    @Override
    public void onClear() {
        //No signature: block saving and clearing
        activity.saveButton.setEnabled(false);
        activity.clearButton.setEnabled(false);
        activity.saveButton.setBackgroundColor(activity.getResources().getColor(R.color.background_color));
    }
}
