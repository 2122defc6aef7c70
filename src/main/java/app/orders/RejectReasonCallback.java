package app.orders;

import callback.ResultCallback;

/**
 * Undoes a reject that was started, when the dialog reports "cancel". Any other result is ignored.
 */
class RejectReasonCallback implements ResultCallback<String> {


    final RejectClickListener owner;

    RejectReasonCallback(RejectClickListener rejectClickListener) {
        owner=rejectClickListener;
    }

    @Override
    public void onResult(String result) {
        if (result.equals("cancel")) {
            owner.holder.rejectedBox.setChecked(false);
            owner.owner.deviceStatus = "";
            // The box and deviceStatus are reset before the row's "Rejected" status is cleared.
            owner.owner.clearStatus(owner.position, "Rejected");
            owner.owner.rejectReason = "";

            Constants.AppUtils.logPrint(owner.owner.deviceStatus);
            Constants.AppUtils.logPrint(owner.owner.rejectReason);
        }
    }
}
