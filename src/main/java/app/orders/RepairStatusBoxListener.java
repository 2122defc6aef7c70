package app.orders;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import Constants.AppUtils;
import callback.ResultCallback;

/**
 * A status box of a repair row. It can be ticked only once the journey of this ticket is started;
 * ticking it clears the other boxes of its group and sets the status to submit, unticking it
 * clears the status. As a dialog's callback, a "cancel" result unticks it again.
 */
abstract class RepairStatusBoxListener implements CompoundButton.OnCheckedChangeListener, ResultCallback<String> {
    final RepairOrderAdapter owner;
    final String status;
    final CheckBox box;
    final CheckBox[] others;

    RepairStatusBoxListener(RepairOrderAdapter owner, String status, CheckBox box, CheckBox... others) {
        this.owner = owner;
        this.status = status;
        this.box = box;
        this.others = others;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            owner.statusText = "";
            owner.reason = "";
            return;
        }
        // The box can be ticked only when "StartTime" is stored and "TicketLead" equals
        // requestId@leadNo@imeiNo, ignoring case. For example, 12, 7 and 3556 give "12@7@3556".
        if (!AppUtils.getPrefs(owner.context).contains("StartTime") || !AppUtils.getPreference(owner.context, "TicketLead")
                .equalsIgnoreCase(owner.requestId + "@" + owner.leadNo + "@" + owner.imeiNo)) {
            // Unticking here runs this listener again with false, which clears statusText and
            // reason.
            box.setChecked(false);
            AppUtils.showCustomToast(owner.context, "Please Start Your Journey of the Ticket");
            return;
        }
        // Unchecking the other boxes clears the status through their listeners, so it is set
        // after these calls.
        for (CheckBox other : others) {
            other.setChecked(false);
        }
        owner.statusText = status;
        owner.reason = "";
        chosen();
    }

    /** What the status asks for once it is chosen, such as its reason dialog. */
    void chosen() {
    }

    @Override
    public void onResult(String result) {
        // Any result other than "cancel" leaves the box ticked with its status set.
        if (result.equals("cancel")) {
            box.setChecked(false);
        }
    }
}
