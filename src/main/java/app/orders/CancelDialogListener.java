/*
 * Reports "cancel" through the given result callback and then dismisses the dialog it was built
 * for, so the callback runs while the dialog is still showing.
 */
package app.orders;

import android.app.Dialog;
import android.view.View;

import callback.ResultCallback;

class CancelDialogListener implements View.OnClickListener {
    final AssignTaskAdapter owner;

    final ResultCallback callback;
    final Dialog dialog;

    CancelDialogListener(AssignTaskAdapter owner, ResultCallback callback, Dialog dialog) {
        this.owner=owner;

        this.callback = callback;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        callback.onResult("cancel");
        dialog.dismiss();
    }
}
