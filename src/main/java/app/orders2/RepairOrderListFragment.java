/*
 * Sets up the repair order list screen inside RepairB2CActivity. It binds the empty-state text and
 * the list, adjusts the activity's static toolbar buttons and title, and reads orderType and
 * orderStatus from preferences. The list starts hidden with the empty text shown. No request is
 * made here, and being offline only produces a toast.
 */
package app.orders2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Repair.RepairB2CActivity;

import Constants.AppUtils;

public class RepairOrderListFragment extends Fragment {
    public TextView noRecordText;
    public RecyclerView recyclerView;
    public String orderType = "", orderStatus = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_repair_b2c_order_list, container, false);

        bindViews(rootView);
        return rootView;
    }

    public void bindViews(View view) {
        noRecordText = (TextView) view.findViewById(R.id.no_record_msg);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // These static views belong to RepairB2CActivity and must already be set. Refresh is
        // shown, while track and report are hidden.
        RepairB2CActivity.toolbar.setVisibility(View.VISIBLE);
        RepairB2CActivity.refreshButton.setVisibility(View.VISIBLE);
        RepairB2CActivity.trackButton.setVisibility(View.GONE);
        RepairB2CActivity.reportButton.setVisibility(View.GONE);

        noRecordText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        orderType = AppUtils.getPreference(getContext(), "orderType");
        orderStatus = AppUtils.getPreference(getContext(), "orderStatus");

        // Only "Pending", in any case, gives "Order List"; any other status gives the
        // completed-list title.
        if (orderStatus.equalsIgnoreCase("Pending")){
            RepairB2CActivity.pageTitle.setText("Order List");
        }else {
            RepairB2CActivity.pageTitle.setText("Complete Order List");
        }

        if (!AppUtils.requireInternet(getContext())) {
            AppUtils.showCustomToast(getContext(), "Internet Not Connect !");
        }
    }
}
