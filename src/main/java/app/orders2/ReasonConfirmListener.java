/*
 * Confirm button of the reason dialog. It refuses while the static
 * RepairOrderDetailFragment.remark holds the placeholder, appends the typed note, closes the
 * dialog and, when online, calls checkJourneyStarted.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class ReasonConfirmListener implements View.OnClickListener
{

    final RepairOrderDetailFragment owner;
    final EditText reasonText;
    final Dialog dialog;

    ReasonConfirmListener(RepairOrderDetailFragment owner, EditText reasonText, Dialog dialog)
    {
        this.owner = owner;
        this.reasonText = reasonText;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        // The placeholder value, in any case, blocks confirmation with a toast and leaves the
        // dialog open.
        if(RepairOrderDetailFragment.remark.equalsIgnoreCase("Select_Reasons"))
        {
            Constants.AppUtils.showCustomToast(owner.getContext(), "Please select reason");
        } else {

            // A "~" separator is always appended and spaces in the note become underscores. For
            // example, remark "Damage" with note "screen cracked" becomes "Damage~screen_cracked",
            // while an empty note gives "Damage~".
            RepairOrderDetailFragment.remark =  (reasonText.getText().toString().trim().isEmpty()) ? RepairOrderDetailFragment.remark + "~" : RepairOrderDetailFragment.remark + "~" + reasonText.getText().toString().trim().replace(" ", "_");
            dialog.dismiss();
            // The dialog is already closed here, so going offline loses the confirm step, though
            // the extended remark is kept.
            if (Constants.AppUtils.checkInternetConnection(owner.getContext())) {
                owner.checkJourneyStarted();
            } else {
                Constants.AppUtils.showCustomToast(owner.getContext(), "Internet Not Connect !");
            }
        }
    }

}
