/*
 * Click handler for a dialog's confirm button. It forwards the owning adapter's current
 * selections, its first order's ids and the trip values given here to owner.submitOrder. The
 * owner's fields are read at click time, not at construction, so later changes to paymentMode,
 * deviceStatus and the rest are picked up.
 */
package app.orders;

import android.app.Dialog;
import android.view.View;

/**
 * Sends the order's status with the journey's start and end once the dialog is confirmed.
 */
class ConfirmButtonListener implements View.OnClickListener {
    final String sourceLoc;
    final String destinationLoc;
    final String startTime;
    final String endTime;
    final String distance;
    final Dialog dialog;
    /**
     * Supplies the context, the orders and the selection fields read in onClick.
     */
    final AssignTaskAdapter owner;


    ConfirmButtonListener(
            AssignTaskAdapter owner,
            String sourceLoc,
            String destinationLoc,
            String startTime,
            String endTime,
            String distance,
            Dialog dialog
    ) {
        this.owner = owner;
        this.sourceLoc = sourceLoc;
        this.destinationLoc = destinationLoc;
        this.startTime = startTime;
        this.endTime = endTime;
        this.distance = distance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no connection nothing is sent, and the dialog stays open so the user can retry
        // after the toast.
        if (Constants.AppUtils.requireInternet(this.owner.context)) {
            // Always reads order index 0, so owner.orders must hold at least one entry or get(0)
            // throws.
            this.owner.submitOrder(
                    this.owner.context,
                      this.owner.orders.get(0).get("CustomerId"),
                      Constants.AppUtils.getPreference(this.owner.context, "empId"),
                      this.owner.orders.get(0).get("OrderNumber"),
                    Constants.AppUtils.imei,
                    Constants.AppUtils.getPreference(this.owner.context, "collection_price"),
                      this.owner.paymentMode,
                      this.owner.deviceStatus,
                      this.owner.rejectReason,
                      this.owner.orders.get(0).get("Application"),
                      this.owner.payableType,
                    this.sourceLoc,
                    this.destinationLoc,
                    this.startTime,
                    this.endTime,
                    this.distance);
            // Dismissed only after submitOrder returns, and only on the connected path.
            this.dialog.dismiss();
            return;
        }
        Constants.AppUtils.showCustomToast(this.owner.context, "Internet Not Connect !");
    }
}
