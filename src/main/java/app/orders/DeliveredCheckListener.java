package app.orders;

import android.widget.CompoundButton;

import Constants.AppUtils;

/**
 * "Delivered" box of a repair delivery row. Allowed only once the journey of this ticket is
 * started; it clears the "Returned" box and sets the status to submit.
 */
class DeliveredCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RepairOrderAdapter owner;
    final RepairOrderAdapter.RepairViewHolder holder;

    DeliveredCheckListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder viewHolder) {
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
            holder.deliveredCheckBox.setChecked(false);
            AppUtils.showCustomToast(owner.context, "Please Start Your Journey of the Ticket");
            return;
        }
        holder.returnCheckBox.setChecked(false);
        owner.statusText = "Delivered";
        owner.reason = "";
    }
}
