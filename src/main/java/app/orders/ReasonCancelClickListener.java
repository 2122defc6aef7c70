/*
 * Cancels a reason dialog by reporting 'cancel' to the caller's callback, then dismissing
 * whichever dialog the adapter's reasonDialog field holds at that moment.
 */
package app.orders;

import android.view.View;

import callback.ResultCallback;

class ReasonCancelClickListener implements View.OnClickListener {
    final RepairOrderAdapter owner;
    final ResultCallback callback;

   ReasonCancelClickListener(RepairOrderAdapter repairOrderAdapter, ResultCallback resultCallback){
        this.owner = repairOrderAdapter;
        this.callback = resultCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.onResult("cancel");
        owner.reasonDialog.dismiss();
    }
}
