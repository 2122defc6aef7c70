package app.orders;

import android.view.View;

import callback.ResultCallback;

/**
 * "Returned" box of a close-out row: clears the other two boxes and asks for the return reasons;
 * the dialog's submit records the row. Cancelling the dialog unchecks the box.
 */
class ReturnClickListener implements View.OnClickListener, ResultCallback<String> {
    final ReturnOrderAdapter owner;
    final ReturnOrderAdapter.OrderViewHolder holder;
    final int position;

    ReturnClickListener(ReturnOrderAdapter returnOrderAdapter, ReturnOrderAdapter.OrderViewHolder viewHolder, int i) {
        this.owner = returnOrderAdapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A click toggles the box before this runs, so this branch handles a tick. Unticks are
        // left to ReturnedUncheckListener.
        if (holder.returnedCheck.isChecked()) {
            holder.deliveredCheck.setChecked(false);
            holder.nextDayCheck.setChecked(false);
            // The row and its status are set before the dialog opens, so the dialog's submit knows
            // which row to record.
            owner.selectedPosition = position;
            owner.deliveryStatus = "Returned";
            owner.showReasonDialog(this);
        }
    }

    @Override
    public void onResult(String result) {
        if (result.equals("cancel")) {
            holder.returnedCheck.setChecked(false);
        }
    }
}
