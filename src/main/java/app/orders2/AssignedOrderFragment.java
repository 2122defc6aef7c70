/*
 * Loads and shows the detail report for one order. onCreateView inflates the assigned_fragment
 * layout and, when online, fetchOrders posts order identifiers read from preferences to the orders
 * endpoint. AssignedOrderCallback then passes the parsed rows to showList, which picks a report
 * adapter. Both methods branch on the stored orderType in the same way: "N", "R", and every other
 * value.
 */
package app.orders2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.orders.BuybackReportAdapter;
import app.orders.RepairReportAdapter;
import app.orders.ReportDetailAdapter;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import service.ApiClient;

public class AssignedOrderFragment extends Fragment {
    private RecyclerView recyclerView;

    /**
     * Receives the same root view that fetchOrders was given. "N" uses ReportDetailAdapter, "R"
     * uses RepairReportAdapter, and any other type uses BuybackReportAdapter.
     */
    void showList(View view, ArrayList<HashMap<String, String>> listMapArray) {

        RecyclerView.Adapter adapter = null;

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        if (AppUtils.getPreference(getActivity(), "orderType").equalsIgnoreCase("N")) {
            adapter = new ReportDetailAdapter(getActivity(), listMapArray);
        } else if (AppUtils.getPreference(getActivity(), "orderType").equalsIgnoreCase("R")) {
            adapter = new RepairReportAdapter(getActivity(), listMapArray);
        } else {
            adapter = new BuybackReportAdapter(getActivity(), listMapArray);
        }

        recyclerView.setAdapter(adapter);
    }

  private void fetchOrders(View view) {
        AppUtils.showProgress(getContext(), "Please Wait...");

        // Fields that the current type does not use stay empty strings, so every request carries
        // all six keys.
        String orderNo = "", sku = "", requestId = "", serialNo = "";

        if (AppUtils.getPreference(getActivity(), "orderType").equalsIgnoreCase("N")) {
            orderNo = AppUtils.getPreference(getActivity(), "R_OrderId");
            requestId = AppUtils.getPreference(getActivity(), "R_RequestId");
            sku = AppUtils.getPreference(getActivity(), "R_SKU");
        } else if (AppUtils.getPreference(getActivity(), "orderType").equalsIgnoreCase("R")) {
            orderNo = AppUtils.getPreference(getActivity(), "R_OrderId");
            serialNo = AppUtils.getPreference(getActivity(), "R_SerialNo");
        } else {
            // For any type other than "N" or "R", the stored R_IMEI is sent under RequestId.
            orderNo = AppUtils.getPreference(getActivity(), "R_OrderId");
            requestId = AppUtils.getPreference(getActivity(), "R_IMEI");
        }

        String requestUrl = ApiUrls.ordersUrl;
        JSONObject object = new JSONObject();
        try {
            object.put("OrderNo", orderNo);
            object.put("Sku", sku);
            object.put("RequestId", requestId);
            object.put("OrderType", AppUtils.getPreference(getActivity(), "orderType"));
            object.put("SerialNo", serialNo);
            // The shared AppUtils.callFor value goes out as CallFor.
            object.put("CallFor", AppUtils.callFor);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent.
            e.printStackTrace();
        }

        // The view travels with the callback so that showList can find the recycler view inside
        // it.
        ApiClient.getInstance(getContext()).new ApiRequest(requestUrl, object.toString(), new AssignedOrderCallback(this,
                view)).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.assigned_fragment, container, false);

        // When offline, only a toast is shown and nothing is fetched.
        if (AppUtils.requireInternet(getContext())) {
            fetchOrders(rootView);
        } else {
            AppUtils.showCustomToast(getContext(), "Internet Not Connect !");
        }

        return rootView;
    }
}
