/*
 * Handles the answer to the cancel confirmation: "cancel" unticks the cancel checkbox and clears
 * finalStatus and remark, and any other answer changes nothing.
 */
package app.orders2;

import callback.ResultCallback;

class CancelUncheckListener implements ResultCallback<String> {
    final RepairOrderDetailFragment fragment;

    CancelUncheckListener(RepairOrderDetailFragment repairOrderDetailFragment) {
        this.fragment = repairOrderDetailFragment;
    }

    @Override
    public void onResult(String choice) {
        if (choice.equals("cancel")) {
            fragment.cancelCheckBox.setChecked(false);
            fragment.finalStatus = "";
            fragment.remark = "";
        }
    }
}
