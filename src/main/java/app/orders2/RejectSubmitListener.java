/*
 * Validates and submits a reject. The fragment's cancelReason must be non-empty and not
 * "Select_Reason". "Other" also needs a remark, which is appended to it. Once the reason is valid,
 * the dialog closes and, if the internet check passes, fragment.verifyJourneyStarted continues.
 * Every other outcome only shows a toast.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class RejectSubmitListener implements View.OnClickListener {
    final LaptopFragment fragment;
    final EditText remarkInput;
    final Dialog dialog;

    RejectSubmitListener(LaptopFragment fragment, EditText remarkInput, Dialog dialog) {
        this.fragment = fragment;
        this.remarkInput = remarkInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (!fragment.cancelReason.isEmpty() && !fragment.cancelReason.equals("Select_Reason")) {

            if (fragment.cancelReason.equals("Other")) {

                if(remarkInput.getText().toString().isEmpty()){
                    Constants.AppUtils.showCustomToast(fragment.getContext(), "Enter Remark");
                    return;
                }else {
                    // The remark is trimmed and its spaces become underscores, so "Other" with the
                    // remark " came late " gives "Other~came_late".
                    fragment.cancelReason = fragment.cancelReason + "~" + remarkInput.getText().toString().trim().replace(" ", "_");
                }
            }
            dialog.dismiss();
            Constants.AppUtils.logPrint(fragment.cancelReason);
            // cancelReason keeps any appended remark even when this internet check fails.
            boolean isOn = Constants.AppUtils.requireInternet(fragment.getContext());

            if (isOn) {
                fragment.verifyJourneyStarted();

            } else {
                Constants.AppUtils.showCustomToast(fragment.getContext(), "Internet Not Connect !");

            }
        } else {
            Constants.AppUtils.showCustomToast(fragment.getContext(), "Select Reject Reason");

        }
    }
}
