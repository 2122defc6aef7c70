/*
 * Handles the server's reply to a buyback submission. It closes the progress dialog, parses the
 * reply as a JSON list and reads only the first entry. A Status_code of "101" shows the message,
 * clears the saved location, lead, start-time and geo-point preferences, and opens the order list.
 * Any other code shows the message and leaves the screen as it is. Parse errors and failures both
 * end on the order list, so the context must be a Home activity.
 */
package app.orders;

import android.content.Context;

import com.telvero.logistic.yaantrafe.Home;

import java.util.ArrayList;
import java.util.HashMap;

import Constants.AppUtils;
import app.orders2.OrderListFragment;
import callback.ResponseCallback2;

class BuybackSubmitCallback implements ResponseCallback2<String> {
    final AssignTaskAdapter owner;
    final Context context;

    BuybackSubmitCallback(AssignTaskAdapter assignTaskAdapter, Context context) {
        owner = assignTaskAdapter;
        this.context = context;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissProgress();
        ArrayList<HashMap<String, String>> responseList = new ArrayList<>();
        try {
            responseList = AppUtils.parseJsonList(result);
            // An empty list or a missing Status_code throws here, and the catch below turns that
            // into onFailure("Error").
            if (responseList.get(0).get("Status_code").equals("101")) {
                AppUtils.showCustomToast(context, responseList.get(0).get("Message"));
                AppUtils.removePreference(context,"LATLNG");
                AppUtils.removePreference(context,"TicketLead");
                AppUtils.removePreference(context,"StartTime");
                AppUtils.removePreference(owner.context,"GeoPoints");
                // The IMEI belongs to this order, so the next order's Next asks for its own.
                AppUtils.imei = "";
                ((Home) context).showFragment(new OrderListFragment(), "Order List");
            } else {
                AppUtils.showCustomToast(context, responseList.get(0).get("Message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure("Error");
        }
    }

    @Override
    public void onFailure(String error) {
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(context,error);
        ((Home) context).showFragment(new OrderListFragment(), "Order List");
    }
}
