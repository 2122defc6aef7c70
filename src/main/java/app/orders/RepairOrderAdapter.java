/*
 * Shows repair tickets, one map per row, in a list whose rows switch between pickup and delivery
 * controls according to AppUtils.callFor. Each checkbox and the save button is handed to a
 * listener class that calls back into this adapter. Those listeners share state with the adapter
 * through package-private fields: the reason and remark strings, the ids of the last bound row and
 * the single reasonDialog. validateAndSubmit needs a started journey; calculateDistanceAndSubmit
 * then measures the trip from the saved start point and opens showConfirmation, and
 * submitRepairDetails posts the final JSON, with RepairSubmitCallback taking the reply.
 */
package app.orders;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.orders2.AssignedItemFragment;
import callback.ResultCallback;
import Constants.AppUtils;
import service.ApiClient;
import service.BackgroundService;
import service.LocationHelper;

public class RepairOrderAdapter extends RecyclerView.Adapter<RepairOrderAdapter.RepairViewHolder> {
    /**
     * Holds whichever of the three reason dialogs was opened last, since each show method replaces
     * it. ReasonCancelClickListener and ReasonSubmitClickListener dismiss the dialog through this
     * field.
     */
    Dialog reasonDialog;

    private LayoutInflater inflater;

    Context context;
    /**
     * Kept as passed in, not copied. Each row reads its map by position, using keys such as
     * Requestid, LeadNo, IMEINO, Remark and the address parts.
     */
    ArrayList<HashMap<String, String>> orders;
    AssignedItemFragment orderListener;
    private ArrayList<Integer> selectedPositions;

    /**
     * Caches one row's views. The five checkboxes are package-visible so the check listeners,
     * which receive this holder, can reach them.
     */
    public class RepairViewHolder extends RecyclerView.ViewHolder {

        private TextView ticketNoView;
        private TextView addressView;
        CheckBox receivedCheckBox, rejectedCheckBox, rescheduleCheckBox, deliveredCheckBox, returnCheckBox;
        private RecyclerView itemsRecyclerView;
        private Button saveButton;
        private RelativeLayout orderNoLayout;
        private LinearLayout pickupLayout, deliveryLayout;

        public RepairViewHolder(View view) {
            super(view);
            ticketNoView = view.findViewById(R.id.ticket_no);
            addressView = view.findViewById(R.id.address);
            receivedCheckBox = view.findViewById(R.id.receivedCheckBox);
            rejectedCheckBox = view.findViewById(R.id.rejectedCheckbox);
            rescheduleCheckBox = view.findViewById(R.id.re_schedule_next);
            itemsRecyclerView = view.findViewById(R.id.recycler_view2);
            saveButton = view.findViewById(R.id.save_button);
            orderNoLayout = view.findViewById(R.id.order_no_relative);
            pickupLayout = view.findViewById(R.id.pickup_layout);
            deliveryLayout = view.findViewById(R.id.delivery_layout);
            deliveredCheckBox = view.findViewById(R.id.deliveredCB);
            returnCheckBox = view.findViewById(R.id.returnCB);
        }
    }

    public RepairOrderAdapter(Context context, ArrayList<HashMap<String, String>> orderList, AssignedItemFragment orderListener) {

        this.selectedPositions = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.orders = orderList;
        this.context = context;
        this.orderListener = orderListener;
    }

    /**
     * Working strings read and written by the dialog and checkbox listeners. reason holds a
     * spinner entry with '@' in place of spaces, or 'Other' while the typed reason is still
     * pending.
     */
    String remarkText = "";
    String reason = "";
    String statusText = "";
    String extraText = "";
    public String notes = "";
    /**
     * Refilled on every bind, so these hold the values of whichever row was bound last; missing
     * keys become empty strings.
     */
    String requestId = "", leadNo = "", imeiNo = "";

    /**
     * Posts the twelve arguments as one JSON object to ApiUrls.submitRepairUrl. It opens a
     * progress dialog first and gives RepairSubmitCallback this adapter for the reply. A
     * JSONException is only printed, and the request still goes out with whatever fields were put
     * before it.
     */
    final void submitRepairDetails(String empId, String serialNo, String orderNo, String requestId,
                                   String status, String reason, String callFor, String sourceLoc,
                                   String destinationLoc, String startTime, String endTime, String distance) {
        AppUtils.showProgress(context, "Please Wait...");
        String url = ApiUrls.submitRepairUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmpID", empId);
            jsonObject.put("SerialNo", serialNo);
            jsonObject.put("OrderNo", orderNo);
            jsonObject.put("RequestId", requestId);
            jsonObject.put("Status", status);
            jsonObject.put("Reason", reason);
            jsonObject.put("CallFor", callFor);
            jsonObject.put("SourceLoc", sourceLoc);
            jsonObject.put("DestinationLoc", destinationLoc);
            jsonObject.put("StartTime", startTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("Distance", distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(context).new ApiRequest(url, jsonObject.toString(),
                new RepairSubmitCallback(this)).execute();

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView reuses a
     * holder, along with its listeners, only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RepairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.repair_pending_order_detail, parent, false);
        return new RepairViewHolder(view);
    }

    /**
     * The two mode checks run independently, so a callFor other than P or D leaves both layouts as
     * the XML inflates them. New listeners are created on every bind.
     */
    @Override
    public void onBindViewHolder(final RepairViewHolder holder, final int position) {
        AppUtils.logInfo("positionss> " + position);
        selectedPositions.add(position);
        // callFor picks the mode: "P" shows the pickup controls and "D" shows the delivery
        // controls.
        if (AppUtils.callFor.equalsIgnoreCase("P")) {
            holder.pickupLayout.setVisibility(View.VISIBLE);
            holder.deliveryLayout.setVisibility(View.GONE);
            // result is not used
            orders.get(position).get("Remark").equalsIgnoreCase("Reschedule");
        }
        if (AppUtils.callFor.equalsIgnoreCase("D")) {
            holder.pickupLayout.setVisibility(View.GONE);
            holder.deliveryLayout.setVisibility(View.VISIBLE);
            // result is not used
            orders.get(position).get("jobwork_status").equalsIgnoreCase("16");
        }


        holder.ticketNoView.setText(orders.get(position).get("Requestid"));
        // Shown as 'FullAddress, CityName, StateName - PinCode'; a missing part prints as the text
        // null.
        String address = orders.get(position).get("FullAddress") + ", " + orders.get(position).get("CityName") + ", " + orders.get(position).get("StateName") + " - " + orders.get(position).get("PinCode");
        holder.addressView.setText(address);

        // A fresh layout manager is created on every bind. The sublist below is copied into a new
        // ArrayList, so the nested adapter does not hold a view into orders.
        holder.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row's nested list shows that row's own record.
        RepairDetailAdapter adapter = new RepairDetailAdapter(context, new ArrayList<>(orders.subList(position, position + 1)));
        holder.itemsRecyclerView.setAdapter(adapter);
        requestId = orders.get(position).get("Requestid") == null ? "" : orders.get(position).get("Requestid");
        leadNo = orders.get(position).get("LeadNo") == null ? "" : orders.get(position).get("LeadNo");
        imeiNo = orders.get(position).get("IMEINO") == null ? "" : orders.get(position).get("IMEINO");
        // Each checkbox listener gets this adapter and the holder, which gives it the shared
        // fields and this row's views. The save button's listener gets only the adapter.
        holder.receivedCheckBox.setOnCheckedChangeListener(new PickupCheckListener(this, holder));

        holder.rejectedCheckBox.setOnCheckedChangeListener(new CancelCustomerListener(this, holder));

        holder.rescheduleCheckBox.setOnCheckedChangeListener(new RescheduleBoxListener(this, holder));

        holder.deliveredCheckBox.setOnCheckedChangeListener(new DeliveredCheckListener(this, holder));
        holder.returnCheckBox.setOnCheckedChangeListener(new ReturnCheckListener(this, holder));
        holder.saveButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Goes on only after a journey was started, that is, when both StartTime and TicketLead exist
     * in preferences; TicketLead's value is not read here. The saved LATLNG is the trip's start
     * point.
     */
    public void validateAndSubmit() {
        if (AppUtils.getPrefs(context).contains("StartTime") && AppUtils.getPrefs(context).contains("TicketLead")) {
            String latLng = AppUtils.getPreference(context, "LATLNG");
            String startTime = AppUtils.getPreference(context, "StartTime");
            calculateDistanceAndSubmit(latLng, startTime);
        } else {
            AppUtils.showCustomToast(context, "Please Start Your Journey of this Ticket");
        }
    }

    /**
     * Reuses the reject-reason layout for rescheduling: the text box and both radio buttons are
     * hidden, and the spinner lists next_day_schedule_repair. The spinner and submit button go to
     * the Reschedule listeners, which get only this adapter. callback reaches only the cancel
     * button, which reports 'cancel'.
     */
    public void showNextDayDialog(final ResultCallback<String> callback) {
        reasonDialog = new Dialog(context);
        reasonDialog.setContentView(R.layout.rejected_reason_buyback);
        // Not cancelable, so back presses and outside taps leave the dialog open and one of its
        // buttons must close it.
        reasonDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current window attributes first means only width, height and gravity change:
        // full width, content height, centred.
        layoutParams.copyFrom(reasonDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        reasonDialog.getWindow().setAttributes(layoutParams);

        Spinner spinner = reasonDialog.findViewById(R.id.reject_reason_spinner_bb);
        final EditText reasonInput = reasonDialog.findViewById(R.id.reject_reason_et);
        Button submitButton = reasonDialog.findViewById(R.id.submit_reason_bb);
        Button cancelButton = reasonDialog.findViewById(R.id.cancel_reason_bb);
        reasonInput.setVisibility(View.GONE);
        RadioButton telveroRadio = reasonDialog.findViewById(R.id.radio_reject_telvero);
        RadioButton customerRadio = reasonDialog.findViewById(R.id.radio_reject_customer);
        telveroRadio.setVisibility(View.GONE);
        customerRadio.setVisibility(View.GONE);

        ArrayAdapter reasonAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, context.getResources().getStringArray(R.array.next_day_schedule_repair));
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(reasonAdapter);

        spinner.setOnItemSelectedListener(new RescheduleSpinnerListener(this));

        submitButton.setOnClickListener(new RescheduleSubmitListener(this));

        cancelButton.setOnClickListener(new ReasonCancelClickListener(this, callback));

        reasonDialog.show();
    }

    /**
     * latlng is the start point as 'lat,lng'. Both it and the current fix are split on the comma
     * and parsed, so a value without a comma, or one holding a non-number, throws. With no current
     * fix, nothing is measured and the work goes to DelayedSubmitCallback.
     */
    public void calculateDistanceAndSubmit(String latlng, String startTime) {
        LocationHelper locationHelper = new LocationHelper(this.context);
        if (locationHelper.isLocationAvailable()) {
            String newLatlng = locationHelper.getLatitude() + "," + locationHelper.getLongitude();
            // The end time is the current time, day first, with underscores before the time and
            // before the AM/PM marker.
            String newTime = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a").format(new Date());
            AppUtils.logError("LatLng 1: " + latlng + " @ " + startTime);
            AppUtils.logError("LatLng 2: " + newLatlng + " @ " + newTime);
            // For latlng '12.5,77.6', d is 12.5 and d2 is 77.6; d3 and d4 come the same way from
            // the current fix.
            Double d = Double.valueOf(Arrays.asList(latlng.split(",")).get(0));
            Double d2 = Double.valueOf(Arrays.asList(latlng.split(",")).get(1));
            Double d3 = Double.valueOf(Arrays.asList(newLatlng.split(",")).get(0));
            Double d4 = Double.valueOf(Arrays.asList(newLatlng.split(",")).get(1));
            AppUtils.logError("loc>> " + d + "::" + d2 + "::" + d3 + "::" + d4);
            new BackgroundService(this.context);
            String distance = "";
            StringBuilder sb;
            // A running tracking service is stopped before its points are read, and distance then
            // comes from the recorded track. Without the service, distance is
            // AppUtils.distanceInKm between the start point and the current point.
            if (AppUtils.isServiceRunning(this.context, BackgroundService.class)) {
                this.context.stopService(new Intent(this.context, BackgroundService.class));
                if (AppUtils.getPrefs(this.context).contains("GeoPoints")) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // The map's toString gives the brace form '{12.9=77.7}'. That text is appended
                    // after a comma to the stored GeoPoints and saved back, so the measured track
                    // ends at the current position.
                    linkedHashMap.put(d3, d4);
                    String geoPoints = AppUtils.getPreference(this.context, "GeoPoints");
                    StringBuffer stringBuffer = new StringBuffer(geoPoints + ",");
                    stringBuffer.append(linkedHashMap.toString());
                    AppUtils.savePreference(this.context, "GeoPoints", stringBuffer.toString());
                    AppUtils.logError("GeoPoints>> " + AppUtils.getPreference(this.context, "GeoPoints"));
                    distance = AppUtils.totalDistance(AppUtils.getPreference(this.context, "GeoPoints")) + "KM";
                    sb = new StringBuilder();
                } else {
                    // Without a stored track, the two points are written in the same brace form:
                    // '12.5,77.6' and '12.9,77.7' become '{12.5=77.6},{12.9=77.7}'.
                    String locPoints = "{" + latlng.replaceAll(",", "=") + "},{" + newLatlng.replaceAll(",", "=") + "}";
                    AppUtils.logError("LocPoints>> " + locPoints);
                    distance = AppUtils.totalDistance(locPoints) + "KM";
                    sb = new StringBuilder();
                }
                sb.append("Distance>> ");
            } else {
                // Every branch appends 'KM', so distance is text such as '3.2KM' rather than a
                // number.
                distance = AppUtils.distanceInKm(d.doubleValue(), d2.doubleValue(), d3.doubleValue(), d4.doubleValue()) + "KM";
                sb = new StringBuilder();
                sb.append("distance>> ");
            }
            AppUtils.logError(sb.append(distance).toString());

            // Nothing is sent yet; the start and end points, the two times and the distance go to
            // the confirmation dialog.
            showConfirmation(latlng, newLatlng, startTime, newTime, distance);
        } else {
            locationHelper.requestLocation(new DelayedSubmitCallback(this, latlng, startTime));
        }
    }

    /**
     * Only the save button is wired here, and RepairConfirmListener receives the five values plus
     * the dialog itself. The dialog keeps the default cancelable setting.
     */
    public void showConfirmation(String sourceLoc, String destinationLoc, String startTime, String endTime, String distance) {
        Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.confirmation_dialog);


        dialog.findViewById(R.id.save).setOnClickListener(new RepairConfirmListener(this, sourceLoc, destinationLoc, startTime, endTime, distance, dialog));

        dialog.show();
    }

    /**
     * Uses the same layout and window setup as showNextDayDialog, but the spinner lists
     * reject_remarks_buyback and the text box is not hidden up front. ReasonSubmitClickListener
     * then checks reason, and callback again reaches only the cancel button.
     */
    public void showReasonDialog(final ResultCallback<String> callback) {
        reasonDialog = new Dialog(this.context);
        reasonDialog.setContentView(R.layout.rejected_reason_buyback);
        reasonDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(reasonDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        reasonDialog.getWindow().setAttributes(layoutParams);
        Spinner spinner = reasonDialog.findViewById(R.id.reject_reason_spinner_bb);
        final EditText editText = reasonDialog.findViewById(R.id.reject_reason_et);
        Button submitButton = reasonDialog.findViewById(R.id.submit_reason_bb);
        Button cancelButton = reasonDialog.findViewById(R.id.cancel_reason_bb);
        RadioButton telveroRadio = reasonDialog.findViewById(R.id.radio_reject_telvero);
        RadioButton customerRadio = reasonDialog.findViewById(R.id.radio_reject_customer);
        telveroRadio.setVisibility(View.GONE);
        customerRadio.setVisibility(View.GONE);

        // The free-text box is toggled by CancelReasonSpinnerListener as the third option is
        // selected.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, android.R.layout.simple_spinner_item, this.context.getResources().getStringArray(R.array.reject_remarks_buyback));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new CancelReasonSpinnerListener(this, editText));
        submitButton.setOnClickListener(new ReasonSubmitClickListener(this, editText));
        cancelButton.setOnClickListener(new ReasonCancelClickListener(this, callback));
        reasonDialog.show();
    }

    /**
     * Lists main_reasons with the text box hidden. Unlike the other two dialogs, the radio buttons
     * keep the visibility the layout gives them. ReasonSpinnerListener and ReasonSubmitListener
     * get only this adapter, and callback reaches only the cancel button.
     */
    public void showMainReasonDialog(final ResultCallback<String> callback) {
        reasonDialog = new Dialog(this.context);
        reasonDialog.setContentView(R.layout.rejected_reason_buyback);
        reasonDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(reasonDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        reasonDialog.getWindow().setAttributes(layoutParams);
        Spinner spinner = reasonDialog.findViewById(R.id.reject_reason_spinner_bb);
        final EditText editText = reasonDialog.findViewById(R.id.reject_reason_et);
        Button submitButton = reasonDialog.findViewById(R.id.submit_reason_bb);
        Button cancelButton = reasonDialog.findViewById(R.id.cancel_reason_bb);
        editText.setVisibility(View.GONE);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, android.R.layout.simple_spinner_item, this.context.getResources().getStringArray(R.array.main_reasons));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new ReasonSpinnerListener(this));
        submitButton.setOnClickListener(new ReasonSubmitListener(this));
        cancelButton.setOnClickListener(new ReasonCancelClickListener(this, callback));
        reasonDialog.show();
    }
}
