/*
 * Click handler that starts the capture activity in camera mode for the first phone proof image.
 * The result returns to the pickup activity's result handler under phoneImage1RequestCode.
 */
package com.telvero.logistic.yaantrafe;

import android.content.Intent;
import android.view.View;

import com.telvero.logistic.yaantrafe.UploadDoc.CaptureImageFromGalleryOrCameraActivity;

class Phone1ProofClickListener implements View.OnClickListener {
    final B2CRevenuePickupActivity activity;

    Phone1ProofClickListener(B2CRevenuePickupActivity pickupActivity) {
        activity = pickupActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, CaptureImageFromGalleryOrCameraActivity.class);
        // Extra keys and values must match those the capture activity looks up.
        intent.putExtra("ProofType", "PHONEIMG1");
        intent.putExtra("WhichOpen", "CAMERA");
        activity.startActivityForResult(intent, activity.phoneImage1RequestCode);
    }
}
