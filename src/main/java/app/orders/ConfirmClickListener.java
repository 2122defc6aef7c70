/*
 * Handles the confirm button of a return-order status dialog. It joins the chosen statuses and
 * checks for internet; when online it sends the collection for the first order, with cash and
 * shipping charges read from preferences, then closes the dialog.
 */
package app.orders;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import Constants.AppUtils;

class ConfirmClickListener implements View.OnClickListener {
    final ReturnOrderAdapter owner;
    final Dialog dialog;

    ConfirmClickListener(ReturnOrderAdapter returnOrderAdapter, Dialog dialog1){
        this.owner = returnOrderAdapter;
        this.dialog=dialog1;
    }

    @Override
    public void onClick(View view) {
        // With no status chosen, only a toast shows, and the joined string keeps its earlier value
        // for the log line at the end.
        if (this.owner.statusList.size() > 0) {
            // Statuses are joined with no separator, afresh on each press, so a retry after being
            // offline sends them once.
            this.owner.joinedStatuses = "";
            for (int i = 0; i < this.owner.statusList.size(); i++) {
                if (!TextUtils.isEmpty(this.owner.joinedStatuses)) {
                    this.owner.joinedStatuses = this.owner.joinedStatuses + owner.statusList.get(i);
                } else {
                    this.owner.joinedStatuses = owner.statusList.get(i);
                }
            }
            if (AppUtils.requireInternet(this.owner.context)) {
                // The order id always comes from the first map in orderList. When offline, only a
                // toast shows and the dialog stays open.
                this.owner.submitCollection(owner.orderList.get(0).get("OrderId"), this.owner.joinedStatuses, AppUtils.getPreference(this.owner.context, "cash"), AppUtils.getPreference(this.owner.context, "shippingCharges"));
                this.dialog.dismiss();
            } else {
                AppUtils.showCustomToast(this.owner.context, "Internet Not Connect !");
            }
        } else {
            AppUtils.showCustomToast(this.owner.context, " Please Select Device Status ");
        }
        AppUtils.logInfo("final Status>>>" + this.owner.statusList.toString() + "\n" + this.owner.joinedStatuses);
    }


}
