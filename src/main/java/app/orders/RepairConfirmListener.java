package app.orders;

import android.app.Dialog;
import android.view.View;

import Constants.AppUtils;

/**
 * Confirm button of the repair submit confirmation: posts the row's status and reason with the
 * journey's start and end.
 */
class RepairConfirmListener implements View.OnClickListener {
    final RepairOrderAdapter owner;
    final String startLatLng, curLatLng, startTime, curTime, distance;
    final Dialog dialog;

    /**
     * All journey values are fixed when the dialog is built. Waiting before confirming does not
     * update the end position or time.
     */
    RepairConfirmListener(RepairOrderAdapter repairOrderAdapter, String startLatLng, String curLatLng,
                          String startTime, String curTime, String distance, Dialog dialog) {
        this.owner = repairOrderAdapter;
        this.startLatLng = startLatLng;
        this.curLatLng = curLatLng;
        this.startTime = startTime;
        this.curTime = curTime;
        this.distance = distance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the request starts, whatever the outcome.
        dialog.dismiss();
        // Order and serial number are the ones the detail request was made with.
        owner.submitRepairDetails(AppUtils.getPreference(owner.context, "empId"),
                AppUtils.getPreference(owner.context, "Serial_no"), AppUtils.getPreference(owner.context, "orderID"),
                owner.requestId, owner.statusText, owner.reason, AppUtils.callFor,
                startLatLng, curLatLng, startTime, curTime, distance);
    }
}
