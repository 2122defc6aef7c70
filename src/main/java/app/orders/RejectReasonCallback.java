/*
 * Undoes a started rejection when the dialog reports "cancel": it unticks the row's rejected box,
 * clears deviceStatus and rejectReason, and calls clearStatus for the row with "Rejected". Any
 * other result is ignored.
 */
package app.orders;

import callback.ResultCallback;

class RejectReasonCallback implements ResultCallback<String> {


    final RejectClickListener listener;

    RejectReasonCallback(RejectClickListener rejectClickListener) {
        listener=rejectClickListener;
    }

    @Override
    public void onResult(String result) {
        if (result.equals("cancel")) {
            listener.holder.rejectedBox.setChecked(false);
            listener.owner.deviceStatus = "";
            listener.owner.clearStatus(listener.position, "Rejected");
            listener.owner.rejectReason = "";

            Constants.AppUtils.logPrint(listener.owner.deviceStatus);
            Constants.AppUtils.logPrint(listener.owner.rejectReason);
        }
    }
}
