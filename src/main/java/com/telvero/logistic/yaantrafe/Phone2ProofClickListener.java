/*
 * Click listener that opens CaptureImageFromGalleryOrCameraActivity in camera mode for proof type
 * PHONEIMG2.
 */
package com.telvero.logistic.yaantrafe;

import android.content.Intent;
import android.view.View;

import com.telvero.logistic.yaantrafe.UploadDoc.CaptureImageFromGalleryOrCameraActivity;

class Phone2ProofClickListener implements View.OnClickListener {

    final B2CRevenuePickupActivity activity;

    Phone2ProofClickListener(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, CaptureImageFromGalleryOrCameraActivity.class);
        intent.putExtra("ProofType", "PHONEIMG2");
        intent.putExtra("WhichOpen", "CAMERA");
        // The result comes back to B2CRevenuePickupActivity under phoneImage2RequestCode, so each
        // PhoneNProofClickListener needs its own code to keep the image slots apart.
        activity.startActivityForResult(intent, activity.phoneImage2RequestCode);
    }
}
