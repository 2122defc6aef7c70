/*
 * Confirms a pickup from PcFinalCheckActivity's dialog. When online it closes the dialog, clears
 * the rejecting flag and starts journey validation. Offline it shows a toast and leaves the dialog
 * open.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Dialog;
import android.view.View;

import Constants.AppUtils;

class PickupConfirmClickListener implements View.OnClickListener {
    final PcFinalCheckActivity activity;
    final Dialog dialog;
    PickupConfirmClickListener(PcFinalCheckActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.requireInternet(activity.activity)) {
            dialog.dismiss();
            activity.rejecting = false;
            activity.validateJourneyAndPickup();
        } else {
            AppUtils.showCustomToast(activity.activity, "Internet Not Connect !");
        }
    }
}
