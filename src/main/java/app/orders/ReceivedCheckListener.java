/*
 * Undoes a "ReceivedbyMerchant" choice on one row when its checkbox is cleared. It resets the
 * adapter's shared selection fields and hides that row's payment spinner; checking the box does
 * nothing here.
 */
package app.orders;

import android.view.View;
import android.widget.CompoundButton;

class ReceivedCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final AssignTaskAdapter adapter;
    final AssignTaskAdapter.TaskViewHolder holder;

    ReceivedCheckListener(AssignTaskAdapter adapter, int position, AssignTaskAdapter.TaskViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (!checked) {
            this.adapter.deviceStatus = "";
            this.adapter.removeStatus(this.position, "ReceivedbyMerchant");
            this.holder.paymentSpinner.setVisibility(View.GONE);
            // Payment mode goes back to "0", not to an empty string like the other fields.
            this.adapter.paymentMode = "0";
            this.adapter.rejectReason = "";
            this.adapter.payableType = "";
        }
    }
}
