/*
 * Handles the answer to the next-day confirmation: "cancel" unticks the next-day checkbox and
 * clears finalStatus and remark, and any other answer leaves the fragment as it is.
 */
package app.orders2;

import callback.ResultCallback;

class NextDayUncheckListener implements ResultCallback<String> {
    final RepairOrderDetailFragment fragment;

    NextDayUncheckListener(RepairOrderDetailFragment repairOrderDetailFragment) {
        this.fragment = repairOrderDetailFragment;
    }

    @Override
    public void onResult(String choice) {
        if (choice.equals("cancel")) {
            fragment.nextDayCheckBox.setChecked(false);
            fragment.finalStatus = "";
            fragment.remark = "";
        }
    }
}
