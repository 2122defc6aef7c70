/*
 * Confirm button of the sub-reason dialog. It refuses while the static remark still equals the
 * combined placeholder, appends any typed note, closes the dialog and, when online, calls
 * checkJourneyStarted.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SubReasonConfirmListener implements View.OnClickListener
{

    final RepairOrderDetailFragment owner;
    final EditText reasonText;
    final Dialog dialog;

    SubReasonConfirmListener(RepairOrderDetailFragment owner, EditText reasonText, Dialog dialog)
    {
        this.owner = owner;
        this.reasonText = reasonText;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        // Only that exact combined value blocks, compared ignoring case; the dialog stays open
        // with a toast.
        if(RepairOrderDetailFragment.remark.equalsIgnoreCase("Select_Reasons~Select_Sub_Reason"))
        {
            Constants.AppUtils.showCustomToast(owner.getContext(), "Please select reason");
        } else{

            // Unlike ReasonConfirmListener, spaces in the note are kept and an empty note adds
            // nothing. For example, "Damage~Screen" plus the note "two cracks" becomes
            // "Damage~Screen~two cracks".
            if(!reasonText.getText().toString().trim().isEmpty()){

                RepairOrderDetailFragment.remark = RepairOrderDetailFragment.remark + "~" + reasonText.getText().toString().trim();
            }

            dialog.dismiss();
            if (Constants.AppUtils.checkInternetConnection(owner.getContext())) {
                owner.checkJourneyStarted();
            } else {
                Constants.AppUtils.showCustomToast(owner.getContext(), "Internet Not Connect !");
            }
        }
    }

}
