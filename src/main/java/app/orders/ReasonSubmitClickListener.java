/*
 * Validates the reason dialog before closing it. The placeholder reason is refused, 'Other' needs
 * non-blank typed text, and any other stored reason closes the dialog as it is.
 */
package app.orders;

import android.view.View;
import android.widget.EditText;

import Constants.AppUtils;

class ReasonSubmitClickListener implements View.OnClickListener {
    final RepairOrderAdapter owner;
    final EditText reasonInput;

    ReasonSubmitClickListener(RepairOrderAdapter repairOrderAdapter,  EditText editText){
        this.owner = repairOrderAdapter;
        this.reasonInput = editText;
    }

    @Override
    public void onClick(View view) {
        if (owner.reason.equalsIgnoreCase("Select@Reason")) {
            AppUtils.showCustomToast(owner.context, "Please Select Reason");
        } else if (owner.reason.equalsIgnoreCase("Other")) {
            if (this.reasonInput.getText().toString().trim().isEmpty()) {
                AppUtils.showCustomToast(this.owner.context, "Please Enter Reason");
                return;
            }
            // Typed text is trimmed and its spaces become '@', matching the form the spinner
            // stores; for example, 'not home' becomes 'not@home'.
            this.owner.reason = this.reasonInput.getText().toString().trim().replace(" ", "@");
            owner.reasonDialog.dismiss();
        } else {
            owner.reasonDialog.dismiss();
        }
    }
}
