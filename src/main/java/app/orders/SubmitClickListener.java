package app.orders;

import android.view.View;

import Constants.AppUtils;

/**
 * Save button of a repair row: a status must be chosen before the journey check and the submit.
 */
class SubmitClickListener implements View.OnClickListener {
    final RepairOrderAdapter owner;

    SubmitClickListener(RepairOrderAdapter repairOrderAdapter) {
        this.owner = repairOrderAdapter;
    }

    @Override
    public void onClick(View view) {
        // Unticking any status box sets statusText to "", so an empty value means no status is
        // ticked.
        if (owner.statusText.isEmpty()) {
            AppUtils.showCustomToast(owner.context, "Please Select Status");
        } else {
            owner.validateAndSubmit();
        }
    }
}
