package app.orders;

import android.widget.CompoundButton;

import Constants.AppUtils;
import callback.ResultCallback;

/**
 * "Reschedule" box of a repair pickup row. Opens the reschedule reason dialog; when the dialog is
 * cancelled the box is unchecked again.
 */
class RescheduleCheckListener2 implements CompoundButton.OnCheckedChangeListener, ResultCallback<String> {
    final RepairOrderAdapter owner;
    final RepairOrderAdapter.RepairViewHolder holder;

    RescheduleCheckListener2(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder viewHolder) {
        this.owner = repairOrderAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            owner.statusText = "";
            owner.reason = "";
            return;
        }
        if (!AppUtils.getPrefs(owner.context).contains("StartTime") || !AppUtils.getPreference(owner.context, "TicketLead")
                .equalsIgnoreCase(owner.requestId + "@" + owner.leadNo + "@" + owner.imeiNo)) {
            holder.rescheduleCheckBox.setChecked(false);
            AppUtils.showCustomToast(owner.context, "Please Start Your Journey of the Ticket");
            return;
        }
        holder.receivedCheckBox.setChecked(false);
        holder.rejectedCheckBox.setChecked(false);
        owner.statusText = "Reschedule";
        owner.reason = "";
        owner.showNextDayDialog(this);
    }

    @Override
    public void onResult(String result) {
        if (result.equals("cancel")) {
            holder.rescheduleCheckBox.setChecked(false);
        }
    }
}
