/*
 * Cancel button of the reject dialog: it first reports "cancel" to the given callback, such as
 * RejectReasonCallback, which clears the rejected state, then dismisses the dialog.
 */
package app.orders;

import android.view.View;

import callback.ResultCallback;

class RejectCancelListener implements View.OnClickListener {

    final ResultCallback callback;
    final AssignTaskAdapter owner;

    RejectCancelListener(AssignTaskAdapter assignTaskAdapter, ResultCallback resultCallback) {
        owner=assignTaskAdapter;
        callback=resultCallback;
    }

    @Override
    public void onClick(View v) {
        callback.onResult("cancel");
        owner.rejectDialog.dismiss();


    }
}
