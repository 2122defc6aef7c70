/*
 * Checks the rejection dialog before it is submitted: an option must be chosen, a real reason
 * selected, and for Other some text entered, which then replaces the reason with its spaces turned
 * into "@". Only then does it close the dialog, set rejecting and start journey validation.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import Constants.AppUtils;

class RejectSubmitClickListener implements View.OnClickListener {
    final PcFinalCheckActivity activity;
    final EditText text;
    final Dialog dialog;
    RejectSubmitClickListener(PcFinalCheckActivity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.orderStatus.isEmpty()) {
            AppUtils.showCustomToast(activity.activity, "Select Rejection Option");
            return;
        }
        // "Select@Reason" is the placeholder entry after RejectReasonSelectedListener's space
        // substitution.
        if (activity.reason.equals("Select@Reason")) {
            AppUtils.showCustomToast(activity.activity, "Select Reject Reason");
            return;
        }
        if (activity.reason.equalsIgnoreCase("Other")) {
            if (text.getText().toString().isEmpty()) {
                AppUtils.showCustomToast(activity.activity, "Enter Reason");
                return;
            } else {
                // The typed text is trimmed and then encoded like spinner reasons, so "too old"
                // becomes "too@old".
                activity.reason = text.getText().toString().trim().replace(" ", "@");
            }
        }
        dialog.dismiss();
        activity.rejecting = true;
        activity.validateJourneyAndPickup();
    }
}
