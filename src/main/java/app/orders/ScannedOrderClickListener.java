/*
 * Routes a tap on an order row by whether its OrderNo appears in the comma-separated scannedList
 * preference. Scanned orders store their details and open AssignedItemFragment in Home; others
 * store only orderID and start BarCodeMainActivity.
 */
package app.orders;

import android.content.Intent;
import android.view.View;

import barcode.BarCodeMainActivity;

import com.telvero.logistic.yaantrafe.Home;

import app.orders2.AssignedItemFragment;

class ScannedOrderClickListener implements View.OnClickListener {

    final OrderListAdapter owner;
    final int position;

    ScannedOrderClickListener(OrderListAdapter orderListAdapter, int pos) {
        owner=orderListAdapter;
        position=pos;
    }

    @Override
    public void onClick(View v) {
        // Already scanned orders open their details, others go to the scanner first
        if (Constants.AppUtils.getPrefs(owner.context).contains("scannedList")
                && (Constants.AppUtils.getPreference(owner.context, "scannedList") + ",")
                .contains("," + owner.orderList.get(position).get("OrderNo") + ","))  {

            // Reached when the list with a trailing comma contains ",OrderNo,". For example,
            // ",12,34" becomes ",12,34,", which matches 12 and 34 but not 1.
            Constants.AppUtils.savePreference(owner.context, "orderID", owner.orderList.get(position).get("OrderNo"));
            Constants.AppUtils.savePreference(owner.context, "orDate", owner.orderList.get(position).get("Date"));
            Constants.AppUtils.savePreference(owner.context, "Serial_no", owner.orderList.get(position).get("Serial_no"));
            ((Home)owner.context).showFragment(new AssignedItemFragment(), "Order Details");

        } else {
            // Only orderID is stored before the scanner starts, so the saved Date and Serial_no
            // still hold whatever was stored before.
            Constants.AppUtils.savePreference(owner.context, "orderID", owner.orderList.get(position).get("OrderNo"));
            Intent intent = new Intent(owner.context, BarCodeMainActivity.class);
            owner.context.startActivity(intent);
        }

    }
}
