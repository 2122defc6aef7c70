package app.orders;

import android.view.View;

import com.telvero.logistic.yaantrafe.Home;

import Constants.AppUtils;
import app.orders2.AssignedOrderFragment;

/**
 * Stores the order, request id and SKU that AssignedOrderFragment asks the report for, then opens
 * it. The context must be a Home activity.
 */
class RequestIdClickListener implements View.OnClickListener {
    final ReportAdapter owner;
    final int position;

    RequestIdClickListener(ReportAdapter reportAdapter, int pos) {
        owner = reportAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // All three keys come from the row at the position captured when it was bound. They are
        // saved before the fragment is opened.
        AppUtils.savePreference(owner.context, "R_OrderId", owner.requestList.get(position).get("OrderId"));
        AppUtils.savePreference(owner.context, "R_RequestId", owner.requestList.get(position).get("RequestId"));
        AppUtils.savePreference(owner.context, "R_SKU", owner.requestList.get(position).get("SKU"));
        ((Home) owner.context).showFragment(new AssignedOrderFragment(), "Completed Order Detail");
    }
}
