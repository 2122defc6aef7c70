/*
 * Bound to one adapter row when built; only the uncheck path acts, changing the owning adapter's
 * state for the row it captured.
 */
package app.orders;

import android.widget.CompoundButton;

/**
 * Unchecking "Returned" removes the row's "Returned" status and clears the remarks.
 */
class ReturnedUncheckListener implements CompoundButton.OnCheckedChangeListener {
    final ReturnOrderAdapter owner;
    final int position;

    ReturnedUncheckListener(ReturnOrderAdapter returnOrderAdapter, int i) {
        this.owner = returnOrderAdapter;
        this.position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            owner.removeStatus(position, "Returned");
            // remarks is a field of the adapter, not of the row, so this clears it for every row.
            owner.remarks = "";
        }
    }
}
