/*
 * Mirrors CameraNoListener for the "working" radio: checking it unchecks cameraNotWorkingRadio and
 * sets activity.camera to "yes", and unchecking clears it to "".
 */
package com.telvero.logistic.yaantrafe;

import android.widget.CompoundButton;

class CameraYesListener implements CompoundButton.OnCheckedChangeListener {
    final B2CRevenuePickupActivity activity;

    CameraYesListener(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The uncheck runs before the assignment, so if the other radio's listener clears
            // camera to "" in response, "yes" still wins.
            activity.cameraNotWorkingRadio.setChecked(false);
            activity.camera = "yes";
        } else {
            activity.camera = "";
        }
    }
}
