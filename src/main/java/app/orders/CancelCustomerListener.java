package app.orders;

import android.widget.CompoundButton;

import Constants.AppUtils;
import callback.ResultCallback;

/**
 * "Rejected" box of a repair pickup row: the customer cancelled. Opens the reason dialog; when
 * the dialog is cancelled the box is unchecked again.
 */
class CancelCustomerListener implements CompoundButton.OnCheckedChangeListener, ResultCallback<String> {
    final RepairOrderAdapter owner;
    final RepairOrderAdapter.RepairViewHolder holder;

    CancelCustomerListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder viewHolder) {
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
            holder.rejectedCheckBox.setChecked(false);
            AppUtils.showCustomToast(owner.context, "Please Start Your Journey of the Ticket");
            return;
        }
        holder.receivedCheckBox.setChecked(false);
        holder.rescheduleCheckBox.setChecked(false);
        owner.statusText = "Cancel";
        owner.reason = "";
        owner.showReasonDialog(this);
    }

    @Override
    public void onResult(String result) {
        if (result.equals("cancel")) {
            holder.rejectedCheckBox.setChecked(false);
        }
    }
}
