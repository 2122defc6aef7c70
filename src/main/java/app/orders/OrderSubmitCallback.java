/*
 * Handles the reply to a return-order submission. It closes the progress dialog either way, and on
 * success it toasts the server's message and switches Home to the order list.
 */
package app.orders;

import com.telvero.logistic.yaantrafe.Home;

import java.util.ArrayList;
import java.util.HashMap;

import app.orders2.OrderListFragment;
import callback.ResponseCallback2;
import Constants.AppUtils;

class OrderSubmitCallback implements ResponseCallback2<String> {
    final ReturnOrderAdapter owner;

    OrderSubmitCallback( ReturnOrderAdapter returnOrderAdapter){
        this.owner = returnOrderAdapter;
    }

    @Override
    public void onSuccess(String str) {
        AppUtils.dismissProgress();
        try {
            ArrayList<HashMap<String, String>> parseJsonList = AppUtils.parseJsonList(str);
            AppUtils.showCustomToast(owner.context, parseJsonList.get(0).get("Message"));
            ((Home) owner.context).showFragment(new OrderListFragment(), "Order List");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String str) {
        AppUtils.logError("Error" + str);
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(owner.context, str);
    }
}
