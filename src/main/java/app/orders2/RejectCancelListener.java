/*
 * Cancelling clears the fragment's cancelReason and journeyStatus, unchecks both status boxes and
 * closes the dialog.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;

class RejectCancelListener implements View.OnClickListener {
    final LaptopFragment fragment;
    final Dialog dialog;

    RejectCancelListener(LaptopFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An empty cancelReason makes RejectSubmitListener refuse to submit until a reason is
        // chosen again.
        fragment.cancelReason = "";
        fragment.journeyStatus = "";
        fragment.receivedCheckBox.setChecked(false);
        fragment.rejectedCheckBox.setChecked(false);
        dialog.dismiss();
    }
}
