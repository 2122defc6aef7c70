package app.orders;

import android.view.View;

import callback.ResultCallback;

/**
 * "Next day" box of a close-out row: clears the other two boxes and asks for the next-day reason;
 * the dialog's submit records the row. Cancelling the dialog unchecks the box.
 */
class NextDayClickListener implements View.OnClickListener, ResultCallback<String> {
    final ReturnOrderAdapter owner;
    final ReturnOrderAdapter.OrderViewHolder holder;
    final int position;

    NextDayClickListener(ReturnOrderAdapter returnOrderAdapter, ReturnOrderAdapter.OrderViewHolder viewHolder, int i) {
        this.owner = returnOrderAdapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (holder.nextDayCheck.isChecked()) {
            holder.deliveredCheck.setChecked(false);
            holder.returnedCheck.setChecked(false);
            // Tells the dialog which row to record, since only this listener is passed to it.
            owner.selectedPosition = position;
            owner.deliveryStatus = "NextDay";
            owner.showNextDayDialog(this);
        }
    }

    @Override
    public void onResult(String result) {
        // Only "cancel" unchecks the box; any other result leaves it checked.
        if (result.equals("cancel")) {
            holder.nextDayCheck.setChecked(false);
        }
    }
}
