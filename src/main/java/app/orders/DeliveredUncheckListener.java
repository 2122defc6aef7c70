package app.orders;

import android.widget.CompoundButton;

/**
 * Unchecking "Delivered" removes the row's "Delivered" status, which also takes its amounts back
 * out of the cash to collect.
 */
class DeliveredUncheckListener implements CompoundButton.OnCheckedChangeListener {
    final ReturnOrderAdapter owner;
    final int position;

    DeliveredUncheckListener(ReturnOrderAdapter returnOrderAdapter, int i) {
        this.owner = returnOrderAdapter;
        this.position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Also runs when another box's click clears Delivered, so switching status gives the
        // amounts back.
        if (!isChecked) {
            owner.removeStatus(position, "Delivered");
        }
    }
}
