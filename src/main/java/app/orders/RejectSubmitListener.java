/*
 * Validates the reject dialog before closing it. It checks, in order, that a rejection option set
 * deviceStatus, that a real reason rather than the placeholder or an empty string was chosen, and
 * that text was typed when the reason is "Other". Each failed check shows a toast and leaves the
 * dialog open.
 */
package app.orders;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

class RejectSubmitListener implements View.OnClickListener {

    final EditText reasonEdit;
    final AssignTaskAdapter owner;

    RejectSubmitListener(AssignTaskAdapter assignTaskAdapter,EditText reEdit) {
        owner=assignTaskAdapter;
        reasonEdit=reEdit;
    }

    @Override
    public void onClick(View view) {
        if(owner.deviceStatus.isEmpty()){
            Constants.AppUtils.showCustomToast(owner.context,"Select Rejection Option");
        }else if(owner.rejectReason.equals("Select Reason") || owner.rejectReason.equals("")){
            Constants.AppUtils.showCustomToast(owner.context,"Select Reject Reason");
        }else if(owner.rejectReason.equalsIgnoreCase("Other")){
            if(reasonEdit.getText().toString().trim().isEmpty()){
                Constants.AppUtils.showCustomToast(owner.context,"Enter Reason");
            }else{
                owner.rejectReason=reasonEdit.getText().toString().trim();
                owner.rejectDialog.dismiss();

                Constants.AppUtils.logPrint(owner.deviceStatus);
                Constants.AppUtils.logPrint(owner.rejectReason);
            }
        }else{
            // Any other reason is kept exactly as selected.
            owner.rejectDialog.dismiss();

            Constants.AppUtils.logPrint(owner.deviceStatus);
            Constants.AppUtils.logPrint(owner.rejectReason);
        }

    }
}
