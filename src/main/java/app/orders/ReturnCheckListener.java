package app.orders;

import android.widget.CompoundButton;

import Constants.AppUtils;
import callback.ResultCallback;

/**
 * "Returned" box of a repair delivery row. Opens the main-reason dialog; when the dialog is
 * cancelled the box is unchecked again.
 */
class ReturnCheckListener implements CompoundButton.OnCheckedChangeListener, ResultCallback<String> {
    final RepairOrderAdapter owner;
    final RepairOrderAdapter.RepairViewHolder holder;

    ReturnCheckListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder viewHolder) {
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
            holder.returnCheckBox.setChecked(false);
            AppUtils.showCustomToast(owner.context, "Please Start Your Journey of the Ticket");
            return;
        }
        holder.deliveredCheckBox.setChecked(false);
        owner.statusText = "Returned";
        owner.reason = "";
        owner.showMainReasonDialog(this);
    }

    @Override
    public void onResult(String result) {
        if (result.equals("cancel")) {
            holder.returnCheckBox.setChecked(false);
        }
    }
}
