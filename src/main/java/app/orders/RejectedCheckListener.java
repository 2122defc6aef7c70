/*
 * When one row's box is unchecked, removes that row's "Rejected" status and blanks the adapter's
 * shared device status and reject reason. Checking the box does nothing here.
 */
package app.orders;

import android.widget.CompoundButton;

class RejectedCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final AssignTaskAdapter adapter;

    RejectedCheckListener(AssignTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (!checked) {
            this.adapter.deviceStatus = "";
            this.adapter.removeStatus(this.position, "Rejected");
            this.adapter.rejectReason = "";
        }
    }
}
