package app.orders;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reason spinner of the reschedule dialog; stores the pick in the owner's reason with spaces as
 * '@'.
 */
class RescheduleSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RepairOrderAdapter owner;

    RescheduleSpinnerListener(RepairOrderAdapter repairOrderAdapter) {
        this.owner = repairOrderAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // For example, "Customer not available" is stored as "Customer@not@available". The
        // placeholder becomes "Select@Reasons", which the submit listener rejects.
        owner.reason = adapterView.getItemAtPosition(i).toString().replace(" ", "@");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
