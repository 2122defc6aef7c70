/*
 * Click handler for a dialog's cancel control. It reports the string "cancel" to the stored
 * callback first and then dismisses the dialog, so the callback runs while the dialog is still
 * showing.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;

class CancelReasonListener implements View.OnClickListener
{

    final RepairOrderDetailFragment owner;
    final callback.ResultCallback callback;
    final Dialog dialog;

    CancelReasonListener(RepairOrderDetailFragment owner, callback.ResultCallback callback, Dialog dialog)
    {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        this.callback.onResult("cancel");
        dialog.dismiss();
    }

}
