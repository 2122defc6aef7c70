/*
 * Validates the reschedule dialog. An option must have set deviceStatus, dateView must hold
 * something other than empty text or "Select Date", and rescheduleTime must hold something other
 * than empty text or "Select Time". Only when all three pass is the slot stored in rejectReason
 * and the dialog dismissed.
 */
package app.orders;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class RescheduleSlotSubmitListener implements View.OnClickListener {

    final AssignTaskAdapter owner;
    final TextView dateView;
    final Dialog dialog;

    RescheduleSlotSubmitListener(AssignTaskAdapter assignTaskAdapter, TextView txtView, Dialog dialog) {
        this.owner=assignTaskAdapter;
        this.dateView=txtView;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.deviceStatus.isEmpty()) {
            Constants.AppUtils.showCustomToast(owner.context, "Select Reschedule Option");

        } else if (dateView.getText().toString().isEmpty()||dateView.getText().toString().equals("Select Date")) {
            Constants.AppUtils.showCustomToast(owner.context, "Select Date for Reschedule");
        } else if (owner.rescheduleTime.isEmpty()||owner.rescheduleTime.equals("Select Time")) {
            Constants.AppUtils.showCustomToast(owner.context, "Select Time for Reschedule");

        } else {
            // Reschedule slot is stored as "date@time"
            owner.rejectReason = dateView.getText().toString()+"@"+owner.rescheduleTime;
            // Any failed check above returns after a toast, so the dialog closes only once
            // rejectReason holds the slot.
            dialog.dismiss();


        }
    }
}
