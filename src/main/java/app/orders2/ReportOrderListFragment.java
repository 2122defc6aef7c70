/*
 * Lists report orders for today. onCreateView binds the views and then, when online, picks one of
 * two requests from the stored order type. Seven types go through loadOrders to the order list
 * endpoint with OrderParseCallback. Any other type goes through fetchOrders to the report list
 * endpoint with ReportOrderListCallback. The callbacks and other listeners reach back through the
 * package-private fields and through showOrderList.
 */
package app.orders2;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import Constants.AppUtils;
import app.orders.OrderAdapter;
import api.ApiUrls;
import model.OrderItem;
import service.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportOrderListFragment extends Fragment {
    /**
     * The inflated view, kept for later use by other classes in this package. It is assigned only
     * after the first request has been sent.
     */
    View rootView;
    TextView noRecordView;
    RecyclerView recyclerView;
    /**
     * Holds the items for the loadOrders path. It is null until loadOrders runs.
     */
    ArrayList<OrderItem> orderList;
    /**
     * Day-first date format used for the fetchOrders path.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /**
     * Posts a report-list request for the given date. The response goes to ReportOrderListCallback
     * together with the inflated view.
     */
    void fetchOrders(View fragmentView, String startDate) {
        AppUtils.showProgress(getContext(), "Please Wait...");

        String apiUrl = ApiUrls.reportOrderListUrl;
        JSONObject params = new JSONObject();

        try {
            params.put("SearchDate", startDate);
            params.put("EmpCode", AppUtils.getPreference(getActivity(), "empId"));
            params.put("OrderType", AppUtils.getPreference(getActivity(), "orderType"));
            // "CallFor" takes whatever AppUtils.callFor holds when the request is built.
            params.put("CallFor", AppUtils.callFor);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.ApiRequest apiRequest = ApiClient.getInstance(getContext()).new ApiRequest(apiUrl, params.toString(), new ReportOrderListCallback(this, fragmentView));
        apiRequest.execute();
    }

    void showOrderList(View fragmentView, ArrayList<HashMap<String, String>> orders) {
        // The fragmentView argument is not read. It uses the recyclerView bound in onCreateView,
        // so this must not run before that binding.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        OrderAdapter adapter = new OrderAdapter(getActivity(), orders);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The picker opens on today's date. The chosen date is handled by DateSetListener, which
     * shares this calendar.
     */
    void showDatePicker(View fragmentView) {
        // A new calendar is made on each call, so the picker always opens on the current date and
        // not on the last date chosen.
        Calendar calendar = Calendar.getInstance();
        DateSetListener setListener = new DateSetListener(this, calendar, fragmentView);
        new DatePickerDialog(getActivity(), setListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.report_oreder_list, container, false);

        // Both views are bound before any request is sent, so callbacks can use them.
        noRecordView = fragmentView.findViewById(R.id.no_record_msg);
        recyclerView = fragmentView.findViewById(R.id.recycler_view);

        if (AppUtils.requireInternet(getContext())) {

            // The preference is compared without regard to case against PBE, Revenue, Delivery,
            // Return, Extended, R and B. A match takes the loadOrders path with a month-first
            // date, and any other value takes fetchOrders with a day-first date.
            if (AppUtils.getPreference(getContext(), "orderType").equalsIgnoreCase("PBE") || AppUtils.getPreference(getContext(), "orderType").equalsIgnoreCase("Revenue")
                    || AppUtils.getPreference(getContext(), "orderType").equalsIgnoreCase("Delivery") || AppUtils.getPreference(getContext(), "orderType").equalsIgnoreCase("Return")
                    || AppUtils.getPreference(getContext(), "orderType").equalsIgnoreCase("Extended") || AppUtils.getPreference(getContext(), "orderType").equalsIgnoreCase("R")
                    || AppUtils.getPreference(getContext(), "orderType").equalsIgnoreCase("B")) {

                String pattern = "MM/dd/yyyy";
                // Unlike dateFormat, this formatter uses the device's default locale, and it puts
                // the month before the day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                String startdate = simpleDateFormat.format(new Date());

                loadOrders(startdate);

            } else {
                fetchOrders(fragmentView, dateFormat.format(new Date()));
            }

        } else {
            AppUtils.showCustomToast(getContext(), "Internet Not Connect !");
        }

        rootView = fragmentView;

        LinearLayout btnFilter = fragmentView.findViewById(R.id.filter_linear);
        // The filter row reloads through ReloadClickListener, which receives this fragment.
        btnFilter.setOnClickListener(new ReloadClickListener(this));

        return fragmentView;
    }

    /**
     * Posts to the order list endpoint for the given date. The order type and call mode here are
     * the fixed values "R" and "C", not the stored preference, and the type key is spelled
     * "ORDERTYPE" in capitals.
     */
    public void loadOrders(String startDate) {
        AppUtils.showProgress(getContext(), "Loading...");

        String apiUrl = ApiUrls.orderListUrl;
        // A new empty list takes the place of the old one before the request is sent.
        orderList = new ArrayList<>();

        JSONObject params = new JSONObject();

        try {
            params.put("SearchDate", startDate);
            params.put("EmpCode", AppUtils.getPreference(getContext(), "empId"));
            params.put("ORDERTYPE", "R");
            params.put("CallFor", "C");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.ApiRequest apiRequest = ApiClient.getInstance(getContext()).new ApiRequest(apiUrl, params.toString(), new OrderParseCallback(this));
        apiRequest.execute();
    }
}
