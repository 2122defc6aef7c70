/*
 * Handles the server's reply to a repair status submit, dismissing the progress indicator first on
 * both success and failure. On success the first entry of the parsed list supplies the message and
 * the status code.
 */
package app.orders;

import com.telvero.logistic.yaantrafe.Home;

import java.util.ArrayList;
import java.util.HashMap;

import Constants.AppUtils;
import app.orders2.OrderListFragment;
import callback.ResponseCallback2;

/**
 * Reply of the repair submit. Code "101" ends the journey (its preferences are removed) and goes
 * back to the order list; any other code only shows the message.
 */
class RepairSubmitCallback implements ResponseCallback2<String> {
    final RepairOrderAdapter owner;

    RepairSubmitCallback(RepairOrderAdapter repairOrderAdapter) {
        this.owner = repairOrderAdapter;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissProgress();
        try {
            // An unparseable reply or an empty list throws before the toast and is only logged; a
            // missing Status_code throws after the message is shown.
            ArrayList<HashMap<String, String>> responseList = AppUtils.parseJsonList(result);
            AppUtils.showCustomToast(owner.context, responseList.get(0).get("Message"));
            if (responseList.get(0).get("Status_code").equals("101")) {
                // With StartTime and TicketLead gone, RepairStatusBoxListener refuses status ticks
                // until a new journey stores them again.
                AppUtils.removePreference(owner.context, "LATLNG");
                AppUtils.removePreference(owner.context, "TicketLead");
                AppUtils.removePreference(owner.context, "StartTime");
                AppUtils.removePreference(owner.context, "GeoPoints");
                ((Home) owner.context).showFragment(new OrderListFragment(), "Order List");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        AppUtils.dismissProgress();
        // The error text is shown as it is, without parsing.
        AppUtils.showCustomToast(owner.context, error);
    }
}
