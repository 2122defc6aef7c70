/*
 * When one row's box is cleared, drops that row's "Unanswered" status and empties the adapter's
 * shared device status and reject reason. Checking the box has no effect here.
 */
package app.orders;

import android.widget.CompoundButton;

class UnansweredCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final AssignTaskAdapter adapter;

    UnansweredCheckListener(AssignTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (!checked) {
            this.adapter.deviceStatus = "";
            this.adapter.removeStatus(this.position, "Unanswered");
            this.adapter.rejectReason = "";
        }
    }
}
