package app.orders;

import android.widget.CompoundButton;

import Constants.AppUtils;

/**
 * "Received" box of a repair pickup row. Allowed only once the journey of this ticket is started;
 * it clears the other pickup boxes and sets the status to submit.
 */
class PickupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RepairOrderAdapter owner;
    final RepairOrderAdapter.RepairViewHolder holder;

    PickupCheckListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder viewHolder) {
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
            holder.receivedCheckBox.setChecked(false);
            AppUtils.showCustomToast(owner.context, "Please Start Your Journey of the Ticket");
            return;
        }
        // Unchecking the other boxes clears the status through their listeners, so it is set
        // after these calls.
        holder.rejectedCheckBox.setChecked(false);
        holder.rescheduleCheckBox.setChecked(false);
        owner.statusText = "Received";
        owner.reason = "";
    }
}
