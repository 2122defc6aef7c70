package app.orders2;

import android.app.Dialog;
import android.view.View;

import callback.ResultCallback;

/**
 * Reports "cancel" to the given callback and then closes the dialog. The callback runs first, so
 * it sees the dialog still open.
 */
class DismissCancelClickListener implements View.OnClickListener {
    final ResultCallback listener;
    final Dialog dialog;
    final RepairOrderDetailFragment fragment;

    DismissCancelClickListener(RepairOrderDetailFragment repairOrderDetailFragment, ResultCallback resultCallback, Dialog dialog) {
        this.fragment = repairOrderDetailFragment;
        this.listener = resultCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onResult("cancel");
        dialog.dismiss();
    }
}
