/*
 * Click handler that only closes the dialog it was built with; any other reaction to the click has
 * to be handled elsewhere.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final PcFinalCheckActivity activity;
    final Dialog dialog;
    DialogDismissClickListener(PcFinalCheckActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
