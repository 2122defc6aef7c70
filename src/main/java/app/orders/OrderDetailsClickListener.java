/*
 * Opens the details screen for one order by storing its OrderNo, Date and Serial_no as preferences
 * and then asking the Home activity to show AssignedItemFragment.
 */
package app.orders;

import android.view.View;

import com.telvero.logistic.yaantrafe.Home;

import app.orders2.AssignedItemFragment;

class OrderDetailsClickListener implements View.OnClickListener {

    final OrderListAdapter owner;
    final int position;

    OrderDetailsClickListener(OrderListAdapter orderListAdapter, int pos) {
        owner=orderListAdapter;
        position=pos;
    }

    @Override
    public void onClick(View v) {
        // The values are saved before the fragment is shown. The adapter's context must be a Home
        // activity, or the cast below fails.
        Constants.AppUtils.savePreference(owner.context, "orderID", owner.orderList.get(position).get("OrderNo"));
        Constants.AppUtils.savePreference(owner.context, "orDate", owner.orderList.get(position).get("Date"));
        Constants.AppUtils.savePreference(owner.context, "Serial_no", owner.orderList.get(position).get("Serial_no"));
        ((Home)owner.context).showFragment(new AssignedItemFragment(),"Order Details");
    }
}
