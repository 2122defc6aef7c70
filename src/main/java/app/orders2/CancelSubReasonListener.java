package app.orders2;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the sub-reason dialog and reports "cancel" to the callback.
 */
class CancelSubReasonListener implements View.OnClickListener
{

    final RepairOrderDetailFragment owner;
    final callback.ResultCallback callback;
    final Dialog dialog;

    CancelSubReasonListener(RepairOrderDetailFragment owner, callback.ResultCallback callback, Dialog dialog)
    {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        // The callback is told first, then the dialog is dismissed.
        this.callback.onResult("cancel");
        dialog.dismiss();
    }

}
