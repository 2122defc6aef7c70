/*
 * Dialog button handler that finishes the capture activity passed to its constructor, whichever
 * dialog or button triggered it.
 */
package barcode;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final BarcodeCaptureActivity activity ;

    FinishOnClickListener(BarcodeCaptureActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}
