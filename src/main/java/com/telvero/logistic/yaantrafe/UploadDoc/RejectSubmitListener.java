/*
 * Checks run in a fixed order: a side must be chosen, the reason must not be the placeholder, and
 * an "Other" reason needs typed text, which then replaces it. Any failed check shows a toast and
 * leaves the dialog open.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import Constants.AppUtils;

/**
 * Reject in PcDocActivity's reject dialog: needs a side, a reason, and text for "Other"; then it
 * closes the dialog and submits the rejection.
 */
class RejectSubmitListener implements View.OnClickListener {
    final PcDocActivity activity;
    final EditText text;
    final Dialog dialog;

    RejectSubmitListener(PcDocActivity activity, EditText text, Dialog dialog) {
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
        // The placeholder is compared in its "@" form, because RejectSpinnerListener has already
        // replaced its space.
        if (activity.rejectReason.equals("Select@Reason")) {
            AppUtils.showCustomToast(activity.activity, "Select Reject Reason");
            return;
        }
        if (activity.rejectReason.equalsIgnoreCase("Other")) {
            if (text.getText().toString().isEmpty()) {
                AppUtils.showCustomToast(activity.activity, "Enter Reason");
                return;
            }
            // Example: typed " bad  box " is trimmed to "bad  box", and each space, doubled ones
            // included, becomes "@", giving "bad@@box".
            activity.rejectReason = text.getText().toString().trim().replace(" ", "@");
        }
        dialog.dismiss();
        activity.validateJourneyStart();
    }
}
