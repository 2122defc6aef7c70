/*
 * Checks the cancel-reason dialog before going on. The placeholder reason is refused, "Other"
 * needs typed text that is appended to remark, and any other reason passes straight through;
 * accepted input closes the dialog and calls checkJourneyStarted when internet is available.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class ReasonConfirmClickListener implements View.OnClickListener {
    final RepairOrderDetailFragment fragment;
    final EditText reasonField;
    final Dialog dialog;

    ReasonConfirmClickListener(RepairOrderDetailFragment repairOrderDetailFragment, EditText editText, Dialog dialog) {
        this.fragment = repairOrderDetailFragment;
        this.reasonField = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (fragment.remark.equalsIgnoreCase("Select_Reason")) {
            Constants.AppUtils.showCustomToast(fragment.getContext(), "Please select reason");
        } else if (fragment.remark.equalsIgnoreCase("Other")) {
            // The check runs on the untrimmed text, so input made only of spaces passes and leaves
            // remark as "Other~".
            if (reasonField.getText().toString().isEmpty()) {
                Constants.AppUtils.showCustomToast(fragment.getContext(), "Please enter reason");
            } else {
                // For example, remark "Other" with text " not home " gives "Other~not_home".
                fragment.remark += "~" + reasonField.getText().toString().trim().replace(" ", "_");

                // The dialog closes before the internet check, so with no connection only the
                // toast remains.
                dialog.dismiss();
                if (Constants.AppUtils.requireInternet(fragment.getContext())) {
                    fragment.checkJourneyStarted();
                } else {
                    Constants.AppUtils.showCustomToast(fragment.getContext(), "Internet Not Connect !");
                }
            }
        } else {
            dialog.dismiss();
            if (Constants.AppUtils.requireInternet(fragment.getContext())) {
                fragment.checkJourneyStarted();
            } else {
                Constants.AppUtils.showCustomToast(fragment.getContext(), "Internet Not Connect !");
            }
        }
    }
}
