/*
 * Handles the answer to a pickup confirmation: "cancel" unticks the pickup checkbox and clears
 * finalStatus and remark, and any other answer does nothing.
 */
package app.orders2;

import callback.ResultCallback;

class PickUpUncheckListener implements ResultCallback<String> {
    final RepairOrderDetailFragment fragment;

    PickUpUncheckListener(RepairOrderDetailFragment repairOrderDetailFragment) {
        this.fragment = repairOrderDetailFragment;
    }

    @Override
    public void onResult(String choice) {
        if (choice.equals("cancel")) {
            fragment.pickUpCheckBox.setChecked(false);
            fragment.finalStatus = "";
            fragment.remark = "";
        }
    }
}
