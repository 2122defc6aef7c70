/*
 * Keeps the camera "not working" radio exclusive with the "working" one and mirrors its state into
 * activity.camera: "no" when checked, "" when cleared. SubmitClickListener rejects an empty camera
 * value.
 */
package com.telvero.logistic.yaantrafe;

import android.widget.CompoundButton;

class CameraNoListener implements CompoundButton.OnCheckedChangeListener {
    final B2CRevenuePickupActivity activity;

    CameraNoListener(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.cameraWorkingRadio.setChecked(false);
            activity.camera = "no";
        } else {
            activity.camera = "";
        }
    }
}
