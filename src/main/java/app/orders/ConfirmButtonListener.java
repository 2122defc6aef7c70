package app.orders;

import android.app.Dialog;
import android.view.View;

/**
 * Sends the order with the edited customer details once the dialog is confirmed.
 */
class ConfirmButtonListener implements View.OnClickListener {
    final String customerName;
    final String customerMobile;
    final String customerEmail;
    final String customerAddress;
    final String customerPincode;
    final Dialog dialog;
    final AssignTaskAdapter owner;


    ConfirmButtonListener(
            AssignTaskAdapter owner,
            String customerName,
            String customerMobile,
            String customerEmail,
            String customerAddress,
            String customerPincode,
            Dialog dialog
    ) {
        this.owner = owner;
        this.customerName = customerName;
        this.customerMobile = customerMobile;
        this.customerEmail = customerEmail;
        this.customerAddress = customerAddress;
        this.customerPincode = customerPincode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without a connection the dialog stays open and only a toast is shown.
        if (Constants.AppUtils.requireInternet(this.owner.context)) {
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
                    this.customerName,
                    this.customerMobile,
                    this.customerEmail,
                    this.customerAddress,
                    this.customerPincode);
            // Dismissed straight after submitOrder returns; if the submit runs asynchronously, its
            // result is not waited for.
            this.dialog.dismiss();
            return;
        }
        Constants.AppUtils.showCustomToast(this.owner.context, "Internet Not Connect !");
    }
}
