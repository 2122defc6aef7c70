/*
 * Shows the user's orders in a RecyclerView and starts background location tracking. onCreateView
 * binds the views and, when online, picks a loader by the saved "orderType" preference:
 * loadOrdersForType for "N" in any case, or loadTodayOrders for anything else. Each loader posts a
 * JSON request through ApiClient with a callback class, OrdersByTypeCallback or
 * OrderListParseCallback, that later writes into this fragment's package-visible and public
 * fields, so those fields are shared state. The pincode listeners call filterOrders over the
 * orders that loadTodayOrders gathers, and openFragment swaps screens in the activity's frame
 * layout.
 */
package app.orders2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiUrls;

import app.orders.OrderListAdapter;
import app.orders.TicketListAdapter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;

import model.OrderItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import service.ApiClient;
import service.BackgroundService;

public class OrderListFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

    /**
     * Reconfigured by both response callbacks and by filterOrders, so its layout manager and
     * adapter change with each result.
     */
    RecyclerView orderRecycler;
    /**
     * Empty-state text that the callbacks show, with a server message or fixed text, when no
     * orders or an error come back.
     */
    TextView noRecordMsg;
    /**
     * Built by buildGoogleApiClient with this fragment as both connection and failure listener;
     * each build replaces the previous client.
     */
    private GoogleApiClient locationClient;
    private View rootView;
    /**
     * Public so OrderListParseCallback can show or hide the filter row and the listener classes
     * can read the search text.
     */
    public LinearLayout pincodeLayout, searchPincodeLayout;
    public TextView pincodeFilterText;
    public EditText pincodeText;
    public ImageView pincodeSearchButton;
    /**
     * Reset to a new list by loadTodayOrders and appended to by OrderListParseCallback;
     * filterOrders searches it without changing it.
     */
    public ArrayList<OrderItem> orders;

    /**
     * Called by OrdersByTypeCallback when the status code is 101. It sets a linear layout with a
     * fixed-size hint, shows the parsed maps through OrderListAdapter, and then runs the same
     * tracking-service start as startTrackingService.
     */
    void populateOrders(View view, ArrayList<HashMap<String, String>> orders)
    {
        orderRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        orderRecycler.setLayoutManager(layoutManager);

        OrderListAdapter adapter = new OrderListAdapter(getActivity(), orders);
        orderRecycler.setAdapter(adapter);

        // Tracking needs Google Play services; without them only a toast appears and no service is
        // started.
        if (Constants.AppUtils.checkPlayServices(getContext())) {
            buildGoogleApiClient();
            Constants.AppUtils.logInfo("service Started");
            Context context = getContext();
            new BackgroundService(getContext());
            // Starting only when the service is not already running keeps repeated loads from
            // sending another start request and showing "On Duty" again.
            if (!Constants.AppUtils.isServiceRunning(context, BackgroundService.class)) {
                Constants.AppUtils.showCustomToast(getActivity(), "On Duty");
                getActivity().startService(new Intent(getActivity(), BackgroundService.class));
            }
        } else {
            Constants.AppUtils.showCustomToast(getActivity(), "Location tracking is not supported on this device");

        }
    }

    /**
     * Hides the pincode filter and resets the "cash" and "shippingCharges" preferences to "0". It
     * then starts tracking and posts the employee code, saved order type and callFor value to the
     * orders-by-type URL, with the reply going to OrdersByTypeCallback along with the given view.
     */
    private void loadOrdersForType(View view)
    {

        //Show progress
        Constants.AppUtils.showProgress(getContext(), "Please Wait...");
        // The filter searches the orders list, which only the today-orders path fills, so the
        // filter row is hidden on this path.
        pincodeLayout.setVisibility(View.GONE);
        Constants.AppUtils.savePreference(getActivity(), "cash", "0");
        Constants.AppUtils.savePreference(getActivity(), "shippingCharges", "0");

        String url = ApiUrls.ordersByTypeUrl;
        Constants.AppUtils.logInfo(url);

        startTrackingService();
        JSONObject params = new JSONObject();
        // A JSONException is only logged, so the request still goes out with whichever keys were
        // put before the failure.
        try {
            params.put("EmpCode", Constants.AppUtils.getPreference(getActivity(), "empId"));
            params.put("OrderType", Constants.AppUtils.getPreference(getActivity(), "orderType"));
            // CallFor takes the value of Constants.AppUtils.callFor.
            params.put("CallFor", Constants.AppUtils.callFor);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OrdersByTypeCallback callback = new OrdersByTypeCallback(this, view);

        // The request runs asynchronously; OrdersByTypeCallback dismisses the progress shown above
        // on both success and failure.
        ApiClient.getInstance(getContext()).new ApiRequest(url, params.toString(), callback).execute();

    }


    /**
     * Builds a location-services client that reports connect, suspend and failure events to this
     * fragment's empty callbacks.
     */
    private void buildGoogleApiClient()
    {
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(getActivity());
        apiClientBuilder.addApi(LocationServices.API);
        apiClientBuilder.addConnectionCallbacks(this);
        apiClientBuilder.addOnConnectionFailedListener(this);
        locationClient = apiClientBuilder.build();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.assigned_fragment, container, false);

        // Home.pageTitle is a static view on the activity, so the title can be set here without a
        // reference to Home.
        Home.pageTitle.setText("Order List");
        View view = rootView;
        noRecordMsg = view.findViewById(R.id.no_record_msg);
        orderRecycler = view.findViewById(R.id.recycler_view);
        pincodeLayout = view.findViewById(R.id.pincode_layout);
        searchPincodeLayout = view.findViewById(R.id.search_pincode_layout);
        pincodeFilterText = view.findViewById(R.id.pincode_filter_tv);
        pincodeText = view.findViewById(R.id.pincode_text);
        pincodeSearchButton = view.findViewById(R.id.pincode_search_btn);

        // The filter label, the search button and the keyboard search action all route back to
        // this fragment through small listener classes; the keyboard path is
        // PincodeSearchListener, which calls filterOrders.
        pincodeFilterText.setOnClickListener(new ShowInputClickListener(this));

        pincodeSearchButton.setOnClickListener(new SearchClickListener(this));

        pincodeText.setOnEditorActionListener(new PincodeSearchListener(this));
        // When offline, neither loader runs, so the list stays empty and only a toast appears.
        if (Constants.AppUtils.checkInternetConnection(getContext())) {
                // Example: an orderType of "n" or "N" loads by type, while "R" or any other value
                // loads today's orders.
                if (Constants.AppUtils.getPreference(getContext(), "orderType").equalsIgnoreCase("N")) {
                    loadOrdersForType(view);
                } else {

                    /*
                     * Show Today Order
                     */
                    loadTodayOrders();
                }

        } else {
            Constants.AppUtils.showCustomToast(getContext(), "Internet Not Connect !");
        }

        // Each tap pushes a new OrderListFragment onto the back stack, which runs this whole load
        // again.
        Home.refreshIcon.setOnClickListener(new OpenOrderListListener(this));
        return view;
    }

    /**
     * The connection callbacks take no action; they exist because the client built in
     * buildGoogleApiClient registers this fragment.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Open new fragment
     */
    public void openFragment(Fragment frag, String title)
    {
        // Replaces whatever sits in R.id.frameLayout and adds the transaction to the back stack
        // under the new fragment's class name, so Back returns here. The title changes at once,
        // while commit only schedules the swap.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, frag);
        transaction.addToBackStack(frag.getClass().getName());
        transaction.commit();
        Home.pageTitle.setText(title);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * Keeps orders whose pin code contains the key exactly as typed, or whose ticket id or lead
     * number contains it ignoring case, and shows them through TicketListAdapter. Example: key
     * "56" keeps pin "560001" and ticket "T56X", while key "t56" matches that ticket but no pin
     * code without a lowercase "t".
     */
    public void filterOrders(String searchKey)
    {
        ArrayList<OrderItem> filterOrders = new ArrayList<OrderItem>();
        filterOrders.clear();
        // An empty key shows an error dialog instead of restoring the full list; the key is not
        // trimmed, so a single space counts as a search.
        if (!searchKey.isEmpty()) {
            for (OrderItem order : orders) {
                if (order.getPinCode().contains(searchKey) || order.getTicketId().toLowerCase().contains(searchKey.toLowerCase()) ||
                        order.getLeadNo().toLowerCase().contains(searchKey.toLowerCase())) {
                    filterOrders.add(order);
                }
            }
            // With no match, the previous adapter stays in place and only a dialog is shown.
            if (filterOrders.size() > 0) {
                orderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                orderRecycler.setAdapter(new TicketListAdapter(getContext(), filterOrders));
            } else {
                Constants.AppUtils.showMessageDialog(getContext(), "No Data Found", false);

            }
        } else {
            Constants.AppUtils.showMessageDialog(getContext(), "Invalid Pincode/Ticket Id", false);
        }
    }

    public void loadTodayOrders()
    {
        // Shows the filter row and replaces orders with an empty list before the request, so
        // OrderListParseCallback appends only this response's items.
        pincodeLayout.setVisibility(View.VISIBLE);
        Constants.AppUtils.showProgress(getContext(), "Loading...");
        orders = new ArrayList<OrderItem>();

        // Show Today's order
        String url = ApiUrls.todayOrdersUrl;
        // The date is the current day in month/day/four-digit-year form with slashes, formatted in
        // the device's default locale.
        String date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
        JSONObject params = new JSONObject();
        try {
            params.put("SearchDate", date);
            params.put("EmpCode", Constants.AppUtils.getPreference(getContext(), "empId"));
            // Unlike loadOrdersForType, this path sends a fixed order type "R" and CallFor "P"
            // rather than the saved preference values.
            params.put("ORDERTYPE", "R");
            params.put("CallFor", "P");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OrderListParseCallback callback = new OrderListParseCallback(this);
        ApiClient.getInstance(getContext()).new ApiRequest(url, params.toString(), callback).execute();
    }

    /**
     * The same steps as the end of populateOrders: on devices with Play services, it builds the
     * location client and starts BackgroundService once, toasting "On Duty" only when the service
     * was not yet running.
     */
    public void startTrackingService()
{
    if (Constants.AppUtils.checkPlayServices(getContext())) {
        buildGoogleApiClient();
        Constants.AppUtils.logInfo("service Started");
        Context context = getContext();
        new BackgroundService(getContext());
        if (!Constants.AppUtils.isServiceRunning(context, BackgroundService.class)) {
            Constants.AppUtils.showCustomToast(getActivity(), "On Duty");
            getActivity().startService(new Intent(getActivity(), BackgroundService.class));
        }
    } else {
        Constants.AppUtils.showCustomToast(getActivity(), "Location tracking is not supported on this device");

    }
}
}
