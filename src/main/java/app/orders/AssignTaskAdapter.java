/*
 * Adapter for the rows of a scanned buyback order. onBindViewHolder fills each row from its map
 * and attaches a payment spinner listener plus click and check-change listeners to the four status
 * boxes; each listener receives this adapter. The choice fields (deviceStatus, rejectReason,
 * paymentMode, payableType, rescheduleTime) and statusList belong to the adapter, not to a row, so
 * the last value written wins. showRejectDialog, loadReasons and showRescheduleDialog build the
 * dialogs and requests whose listeners also get the adapter. submitDeviceStatus then either opens
 * the document screen or goes through computeDistanceAndSave to showConfirmation, and submitOrder
 * posts a status with the journey values to updateOrderUrl.
 */
package app.orders;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.UploadDoc.PcDocActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import app.orders2.AssignedItemFragment;
import callback.ResultCallback;
import service.ApiClient;
import service.BackgroundService;
import service.LocationHelper;

/**
 * Recycler adapter for a buyback (PhoneCash) pickup. Each row is marked Received, Rejected,
 * Reschedule or Unanswered; the choice and its reason are kept here for the fragment's Next, which
 * opens the document screen for Received and otherwise confirms and sends the status.
 */
public class AssignTaskAdapter extends RecyclerView.Adapter<AssignTaskAdapter.TaskViewHolder> {

    private LayoutInflater inflater;

    Context context;
    /**
     * Rows of the scan reply; the first row carries CustomerId, OrderNumber and Application.
     */
    ArrayList<HashMap<String, String>> orders;
    BuybackPriceCallback callback;

    /**
     * State of the current choice, written by the row and dialog listeners.
     */
    String deviceStatus = "";
    /**
     * These start as "" and are passed on as "" when no listener has set them; submitDeviceStatus
     * looks only at deviceStatus to decide whether a choice was made.
     */
    String rejectReason = "";
    String paymentMode = "";
    String payableType = "";
    String rescheduleTime = "";
    /**
     * Replaced by loadReasons on each load with a fresh list that holds "Select Reason" at index
     * 0.
     */
    ArrayList<String> reasons = new ArrayList<>();
    /**
     * Kept as a field, unlike the reschedule dialog, which is handed to its listeners directly;
     * the reject listeners receive only this adapter.
     */
    Dialog rejectDialog;

    /**
     * The ticket key of the most recently bound row, compared with the "TicketLead" preference.
     */
    String ticketId = "", leadNo = "", imei = "";

    /**
     * Entries have the form OrderNumber_status_remark.
     */
    private ArrayList<String> statusList = new ArrayList<>();

    /**
     * Holds the views of one buyback_task_row; they are looked up once per created holder.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        private TextView ticketNoText, orderNoText, nameText, mobileText, addressText, brandText,
                modelText, imeiText, priceText;
        CheckBox receivedBox, rejectedBox, rescheduleBox, unAnswerBox;
        Spinner paymentSpinner;

        public TaskViewHolder(View itemView) {
            super(itemView);
            ticketNoText = itemView.findViewById(R.id.ticket_no);
            orderNoText = itemView.findViewById(R.id.order_no);
            nameText = itemView.findViewById(R.id.name);
            mobileText = itemView.findViewById(R.id.call);
            addressText = itemView.findViewById(R.id.address);
            brandText = itemView.findViewById(R.id.bran_name);
            modelText = itemView.findViewById(R.id.model_name);
            imeiText = itemView.findViewById(R.id.imei);
            priceText = itemView.findViewById(R.id.price);
            receivedBox = itemView.findViewById(R.id.receivedCheckBox);
            rejectedBox = itemView.findViewById(R.id.rejectedCheckbox);
            rescheduleBox = itemView.findViewById(R.id.rescheduleCheckBox);
            unAnswerBox = itemView.findViewById(R.id.unansweredCheckBox);
            paymentSpinner = itemView.findViewById(R.id.payment_mode_spinner);
        }
    }

    /**
     * The fragment is used only to build the BuybackPriceCallback.
     */
    public AssignTaskAdapter(Context context, ArrayList<HashMap<String, String>> orders, AssignedItemFragment fragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.orders = orders;
        this.callback = new BuybackPriceCallback(fragment);
    }

    @Override
    public int getItemCount() {
        // Rows come from the list passed in; later changes to that list show only after a notify
        // call.
        return orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only ever rebound to the same
        // position and no row shows another row's box states.
        return position;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // it.
        View view = inflater.inflate(R.layout.buyback_task_row, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskViewHolder holder, final int position) {
        HashMap<String, String> order = orders.get(position);
        holder.ticketNoText.setText(order.get("Requestid"));
        holder.orderNoText.setText(order.get("OrderNumber"));
        holder.nameText.setText(order.get("CName"));
        holder.mobileText.setText(order.get("MobileNo"));
        // Concatenation prints a missing key as "null" inside the address text.
        holder.addressText.setText(order.get("FullAddress") + ", " + order.get("CityName") + ", "
                + order.get("StateName") + " - " + order.get("PinCode"));
        holder.brandText.setText(order.get("BrandName"));
        holder.modelText.setText(order.get("ModelName"));
        holder.imeiText.setText(order.get("IMEINO"));
        holder.priceText.setText("\u20B9 " + order.get("FinalPrice"));

        // Null values become "" so the key compares as text.
        ticketId = order.get("Requestid") == null ? "" : order.get("Requestid");
        // ticketId, leadNo and imei are fields, so after binding they hold the values of the last
        // row bound, not of the row a user acts on.
        leadNo = order.get("LeadNo") == null ? "" : order.get("LeadNo");
        imei = order.get("IMEINO") == null ? "" : order.get("IMEINO");

        // A new spinner adapter and new listeners are set on every bind, replacing those from the
        // previous bind of this holder.
        ArrayAdapter<String> paymentAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(R.array.buyback_payment_mode));
        paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.paymentSpinner.setAdapter(paymentAdapter);
        holder.paymentSpinner.setOnItemSelectedListener(new PaymentModeSelectListener(this));

        // Click listeners receive the holder and the position, so they can reach this row's boxes
        // and its order.
        holder.receivedBox.setOnClickListener(new ReceivedClickListener(this, holder, position));
        holder.rejectedBox.setOnClickListener(new RejectClickListener(this, holder, position));
        holder.rescheduleBox.setOnClickListener(new RescheduleClickListener(this, holder, position));
        holder.unAnswerBox.setOnClickListener(new UnansweredClickListener(this, holder, position));

        // A user tap fires both the click and the check-change listener, while setChecked from
        // code fires only the check-change one.
        holder.receivedBox.setOnCheckedChangeListener(new ReceivedCheckListener(this, position, holder));
        holder.rejectedBox.setOnCheckedChangeListener(new RejectedCheckListener(this, position));
        holder.rescheduleBox.setOnCheckedChangeListener(new RescheduleCheckListener(this, position));
        holder.unAnswerBox.setOnCheckedChangeListener(new UnansweredCheckListener(this, position));
    }

    /**
     * Replaces this row's entry with one for the current deviceStatus.
     */
    void updateStatus(int position, String remark) {
        // Entries are keyed by order number, not position. With OrderNumber 1001, deviceStatus
        // Rejected and remark X, any earlier "1001_" entry goes and "1001_Rejected_X" is added.
        // Walking backward keeps the indices valid while removing.
        String orderNo = orders.get(position).get("OrderNumber");
        for (int i = statusList.size() - 1; i >= 0; i--) {
            // The trailing underscore stops 1001 from matching an entry of order 10012.
            if (statusList.get(i).startsWith(orderNo + "_")) {
                statusList.remove(i);
            }
        }
        statusList.add(orderNo + "_" + deviceStatus + "_" + remark);
        AppUtils.logInfo("status>> " + statusList);
    }

    /**
     * Drops this row's entries whose text contains the given status.
     */
    void removeStatus(int position, String status) {
        String orderNo = orders.get(position).get("OrderNumber");
        for (int i = statusList.size() - 1; i >= 0; i--) {
            // contains checks the whole entry, so a status word that appears inside the remark
            // also matches.
            if (statusList.get(i).startsWith(orderNo + "_") && statusList.get(i).contains(status)) {
                statusList.remove(i);
            }
        }
        AppUtils.logInfo("status again>> " + statusList);
    }

    void clearStatus(int position, String status) {
        // Same as removeStatus for this row and status.
        removeStatus(position, status);
    }

    /**
     * Reject dialog: the radio for company or customer loads that side's reasons, and "Other"
     * asks for the reason as text.
     */
    void showRejectDialog(ResultCallback<String> resultCallback) {
        rejectDialog = new Dialog(context);
        rejectDialog.setContentView(R.layout.rejected_reason_buyback);
        rejectDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps its other settings; only width,
        // height and gravity change.
        layoutParams.copyFrom(rejectDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        rejectDialog.getWindow().setAttributes(layoutParams);

        RadioButton companyRadio = rejectDialog.findViewById(R.id.radio_reject_telvero);
        RadioButton customerRadio = rejectDialog.findViewById(R.id.radio_reject_customer);
        Spinner reasonSpinner = rejectDialog.findViewById(R.id.reject_reason_spinner_bb);
        EditText reasonEdit = rejectDialog.findViewById(R.id.reject_reason_et);
        Button submitButton = rejectDialog.findViewById(R.id.submit_reason_bb);
        Button cancelButton = rejectDialog.findViewById(R.id.cancel_reason_bb);
        reasonSpinner.setVisibility(View.GONE);
        reasonEdit.setVisibility(View.GONE);

        companyRadio.setOnCheckedChangeListener(new RejectedByCompanyListener(this, customerRadio, reasonSpinner));
        customerRadio.setOnCheckedChangeListener(new RejectedByCustomerListener(this, companyRadio, reasonSpinner));
        reasonSpinner.setOnItemSelectedListener(new RejectRemarkSpinnerListener(this, reasonEdit));
        submitButton.setOnClickListener(new RejectSubmitListener(this, reasonEdit));
        cancelButton.setOnClickListener(new RejectCancelListener(this, resultCallback));

        rejectDialog.show();
    }

    /**
     * Loads the reject reasons of one side (5 company, 4 customer); the list starts again with
     * its placeholder on every load.
     */
    void loadReasons(int status, Spinner spinner) {
        // The progress dialog stays up until something dismisses it; the reply goes to
        // ReasonsLoadListener with the spinner to fill, not back to this method.
        AppUtils.showProgress(context, "Loading...");
        JSONObject jsonObject = new JSONObject();
        try {
            // With a fixed, non-null key and an int value, put does not throw here.
            jsonObject.put("Status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new list rather than a cleared one, so anything still holding the old list keeps its
        // items.
        reasons = new ArrayList<>();
        reasons.add("Select Reason");
        ApiClient.getInstance(context).new ApiRequest(ApiUrls.rejectReasonsUrl, jsonObject.toString(),
                new ReasonsLoadListener(this, spinner)).execute();
    }

    /**
     * Reschedule dialog: a date from the date picker and a time slot.
     */
    void showRescheduleDialog(ResultCallback<String> resultCallback) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.reschedule_dialog);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView dateText = dialog.findViewById(R.id.reschedule_date);
        Spinner timeSpinner = dialog.findViewById(R.id.reschedule_time_spinner);
        Button submitButton = dialog.findViewById(R.id.submit_reschedule);
        Button cancelButton = dialog.findViewById(R.id.cancel_reschedule);

        ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(R.array.reschedule_time));
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(timeAdapter);

        dateText.setOnClickListener(new TextViewClickListener(this, dateText));
        timeSpinner.setOnItemSelectedListener(new RescheduleTimeSpinnerListener(this));
        // The dialog is passed in, so the submit listener has a reference to it.
        submitButton.setOnClickListener(new RescheduleSlotSubmitListener(this, dateText, dialog));
        cancelButton.setOnClickListener(new CancelDialogListener(this, resultCallback, dialog));

        dialog.show();
    }

    void showDatePicker(TextView target) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DateSetListener(this, target), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The fragment's Next, once the IMEI is known. Received goes on to the document screen with
     * the order; the other statuses need the journey of this ticket and are confirmed and sent.
     */
    public void submitDeviceStatus() {
        // No status box has set a status yet.
        if (deviceStatus.isEmpty()) {
            AppUtils.showCustomToast(context, "Please Select Device Status");
        } else if (deviceStatus.equals("ReceivedbyMerchant")) {
            Intent intent = new Intent(context, PcDocActivity.class);
            // The order data comes from the first row, whichever row was chosen. The IMEI is
            // AppUtils.imei, the last one that passed the check, not this row's IMEINO.
            intent.putExtra("CustomerId", orders.get(0).get("CustomerId"));
            intent.putExtra("OrderNumber", orders.get(0).get("OrderNumber"));
            intent.putExtra("IMEI", AppUtils.imei);
            // Empty when the collection_price preference was never saved.
            intent.putExtra("CollectionPrice", AppUtils.getPreference(context, "collection_price"));
            intent.putExtra("PaymentMode", paymentMode);
            intent.putExtra("OrderStatus", deviceStatus);
            intent.putExtra("RejectReason", rejectReason);
            intent.putExtra("Application", orders.get(0).get("Application"));
            intent.putExtra("PayableType", payableType);
            // "Y" adds the bill step on the document screen.
            intent.putExtra("Bill", orders.get(0).get("Bill") == null ? "" : orders.get(0).get("Bill"));
            context.startActivity(intent);
        } else if (AppUtils.getPrefs(context).contains("StartTime") && AppUtils.getPrefs(context).contains("TicketLead")) {
            // LATLNG holds the journey's start as "lat,lng", which computeDistanceAndSave splits
            // on the comma.
            computeDistanceAndSave(AppUtils.getPreference(context, "LATLNG"), AppUtils.getPreference(context, "StartTime"));
        } else {
            AppUtils.showCustomToast(context, "Please Start Your Journey of this Ticket");
        }
    }

    /**
     * Works out the journey's end point, time and distance from its start ("lat,lng" and time),
     * then asks for confirmation. With no fix yet, the location is requested and this runs again.
     */
    void computeDistanceAndSave(String latlng, String startTime) {
        LocationHelper locationHelper = new LocationHelper(context);
        if (locationHelper.isLocationAvailable()) {
            // The current fix is written as "lat,lng" like the saved start, so both split the same
            // way.
            String newLatlng = locationHelper.getLatitude() + "," + locationHelper.getLongitude();
            // The pattern gives day-month-year, 24-hour time and an AM/PM marker, joined by
            // underscores.
            String newTime = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a").format(new Date());
            AppUtils.logError("LatLng 1: " + latlng + " @ " + startTime);
            AppUtils.logError("LatLng 2: " + newLatlng + " @ " + newTime);
            // Each split expects one comma: a start without one makes get(1) throw, and text that
            // is not a number throws NumberFormatException.
            Double d = Double.valueOf(Arrays.asList(latlng.split(",")).get(0));
            Double d2 = Double.valueOf(Arrays.asList(latlng.split(",")).get(1));
            Double d3 = Double.valueOf(Arrays.asList(newLatlng.split(",")).get(0));
            Double d4 = Double.valueOf(Arrays.asList(newLatlng.split(",")).get(1));
            new BackgroundService(context);
            String distance;
            // While tracking runs, the distance follows the recorded points; otherwise it is a
            // straight line from start to now.
            if (AppUtils.isServiceRunning(context, BackgroundService.class)) {
                // Tracking is stopped here, so the recorded path ends when the distance is taken.
                context.stopService(new Intent(context, BackgroundService.class));
                if (AppUtils.getPrefs(context).contains("GeoPoints")) {
                    LinkedHashMap<Double, Double> lastPoint = new LinkedHashMap<>();
                    // A one-entry LinkedHashMap prints as "{lat=lng}", the form totalDistance
                    // parses, so the current point is appended to the saved path. For example,
                    // 12.9,77.5 prints as "{12.9=77.5}".
                    lastPoint.put(d3, d4);
                    AppUtils.savePreference(context, "GeoPoints",
                            AppUtils.getPreference(context, "GeoPoints") + "," + lastPoint.toString());
                    distance = AppUtils.totalDistance(AppUtils.getPreference(context, "GeoPoints")) + "KM";
                } else {
                    // With no recorded points, the path is just the start and the current point;
                    // "12.9,77.5" becomes "{12.9=77.5}".
                    String locPoints = "{" + latlng.replaceAll(",", "=") + "},{" + newLatlng.replaceAll(",", "=") + "}";
                    distance = AppUtils.totalDistance(locPoints) + "KM";
                }
            } else {
                // The number is not rounded: from 0,0 to 0,1 the text is about "111.19...KM" with
                // every digit of the double.
                distance = AppUtils.distanceInKm(d, d2, d3, d4) + "KM";
            }
            AppUtils.logError("distance>> " + distance);
            showConfirmation(latlng, newLatlng, startTime, newTime, distance);
        } else {
            // Nothing else happens now; the confirmation appears only after the retried call.
            locationHelper.requestLocation(new DelayedResultCallback(this, latlng, startTime));
        }
    }

    /**
     * Arguments in order: start position, current position, start time, current time, distance.
     */
    void showConfirmation(String sourceLoc, String destinationLoc, String startTime, String endTime, String distance) {
        // This dialog keeps the default window size and stays cancelable, unlike the reject and
        // reschedule dialogs.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.confirmation_dialog);
        // Only the save button gets a listener; it carries every journey value along with the
        // dialog itself.
        dialog.findViewById(R.id.save).setOnClickListener(
                new ConfirmButtonListener(this, sourceLoc, destinationLoc, startTime, endTime, distance, dialog));
        dialog.show();
    }

    /**
     * Sends the pickup status of the order with its journey.
     */
    void submitOrder(Context ctx, String customerId, String empCode, String orderNo, String imeiNo,
                     String amount, String paymentMode, String orderStatus, String reason,
                     String application, String payableType, String sourceLoc, String destinationLoc,
                     String startTime, String endTime, String distance) {
        AppUtils.showProgress(ctx, "Please Wait...");
        JSONObject jsonObject = new JSONObject();
        try {
            // The keys are fixed and the values are sent as given; a null value leaves its key out
            // of the JSON.
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("EmpCode", empCode);
            jsonObject.put("OrderNo", orderNo);
            jsonObject.put("ImeiNo", imeiNo);
            jsonObject.put("Amount", amount);
            jsonObject.put("PaymentMode", paymentMode);
            jsonObject.put("OrderStatus", orderStatus);
            jsonObject.put("Reason", reason);
            jsonObject.put("Application", application);
            jsonObject.put("PayableType", payableType);
            jsonObject.put("SourceLoc", sourceLoc);
            jsonObject.put("DestinationLoc", destinationLoc);
            jsonObject.put("StartTime", startTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("Distance", distance);
        } catch (JSONException e) {
            // With fixed, non-null keys, put does not throw, so this catch is not reached in
            // practice.
            e.printStackTrace();
        }
        // The reply goes to BuybackSubmitCallback with this adapter and ctx, the same context that
        // shows the progress dialog.
        ApiClient.getInstance(ctx).new ApiRequest(ApiUrls.updateOrderUrl, jsonObject.toString(),
                new BuybackSubmitCallback(this, ctx)).execute();
    }
}
