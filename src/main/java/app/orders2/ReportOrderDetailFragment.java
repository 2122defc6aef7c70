/*
 * Shows the detail rows of one reported order. onCreateView inflates the layout and, when online,
 * posts the stored employee id, report order id and order type to the report detail endpoint.
 * ReportOrderDetailCallback receives the reply and either calls showRequestList to bind the rows
 * to a RecyclerView or makes noRecordView visible.
 */
package app.orders2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import Constants.AppUtils;
import app.orders.ReportAdapter;
import api.ApiUrls;
import service.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportOrderDetailFragment extends Fragment {
    /**
     * Day-first pattern with a fixed US locale, so digits are not localised.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private RecyclerView recyclerView;
    /**
     * Package-private so that ReportOrderDetailCallback can show or hide it.
     */
    TextView noRecordView;

    private void fetchReportOrder(View fragmentView, String empCode, String orderId) {
        AppUtils.showProgress(getContext(), "Please Wait...");

        // noRecordView is bound here, before the request is sent, so the callback never finds it
        // null.
        noRecordView = fragmentView.findViewById(R.id.no_record_msg);
        String apiUrl = ApiUrls.reportOrderDetailUrl;
        JSONObject params = new JSONObject();

        try {
            params.put("EmpCode", empCode);
            params.put("OrderId", orderId);
            // A JSONException on any put is only printed, and the request is still sent with
            // whatever keys were added before it.
            params.put("OrderType", AppUtils.getPreference(getActivity(), "orderType"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response goes to ReportOrderDetailCallback, which calls showRequestList on success.
        ApiClient.ApiRequest apiRequest = ApiClient.getInstance(getContext()).new ApiRequest(apiUrl, params.toString(), new ReportOrderDetailCallback(this, fragmentView));
        apiRequest.execute();
    }

    /**
     * Called by the callback with the parsed rows. The layout manager and adapter are created anew
     * on each call.
     */
    void showRequestList(View fragmentView, ArrayList<HashMap<String, String>> orders) {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        ReportAdapter adapter = new ReportAdapter(getActivity(), orders);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.assigned_fragment, container, false);

        String selectedDate = dateFormat.format(new Date());

        // Offline, no request is made and the view is returned without any rows.
        if (AppUtils.requireInternet(getContext())) {
            fetchReportOrder(fragmentView, AppUtils.getPreference(getActivity(), "empId"), AppUtils.getPreference(getActivity(), "reportOrderId"));

        } else AppUtils.showCustomToast(getContext(), "Internet Not Connect !");

        return fragmentView;
    }
}
