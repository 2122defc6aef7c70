package app.orders;

import android.view.View;

import com.telvero.logistic.yaantrafe.Home;

import Constants.AppUtils;
import app.orders2.ReportOrderDetailFragment;

/**
 * Stores the completed order's number for ReportOrderDetailFragment and opens it. The context must be
 * a Home activity.
 */
class ReportOrderClickListener implements View.OnClickListener {
    final OrderAdapter owner;
    final int position;

    ReportOrderClickListener(OrderAdapter orderAdapter, int pos) {
        owner = orderAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // The number is saved before the fragment is shown, so it is already stored when the
        // fragment opens.
        AppUtils.savePreference(owner.context, "reportOrderId", owner.orderList.get(position).get("OrderNo"));
        ((Home) owner.context).showFragment(new ReportOrderDetailFragment(), "Completed Request ID");
    }
}
