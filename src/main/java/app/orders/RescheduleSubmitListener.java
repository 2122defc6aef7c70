package app.orders;

import android.view.View;

import Constants.AppUtils;

/**
 * Submit button of the reschedule dialog; closes it only once a reason other than the "Select
 * Reasons" placeholder is stored.
 */
class RescheduleSubmitListener implements View.OnClickListener {
    final RepairOrderAdapter owner;

    RescheduleSubmitListener(RepairOrderAdapter repairOrderAdapter) {
        this.owner = repairOrderAdapter;
    }

    @Override
    public void onClick(View view) {
        // The stored reason has '@' for spaces.
        if (owner.reason.equalsIgnoreCase("Select@Reasons")) {
            AppUtils.showCustomToast(owner.context, "Please Select Reason");
        } else {
            // The comparison ignores case. Any other value, including an empty reason, closes the
            // dialog.
            owner.reasonDialog.dismiss();
        }
    }
}
