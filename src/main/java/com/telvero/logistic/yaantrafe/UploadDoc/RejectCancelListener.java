/*
 * Only dismisses the dialog; nothing on PcDocActivity is reset here, so values chosen in the
 * dialog remain as set.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel in PcDocActivity's reject dialog: closes it.
 */
class RejectCancelListener implements View.OnClickListener {
    final PcDocActivity activity;
    final Dialog dialog;

    RejectCancelListener(PcDocActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
