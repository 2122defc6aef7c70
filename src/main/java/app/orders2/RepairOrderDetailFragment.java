/*
 * Shows one repair ticket and lets the user mark it picked up, delivered or returned, cancelled,
 * or moved to the next day. bindViews reads the ticket keys from the "Data" argument and the order
 * type and status from preferences, sets up the checkboxes, and posts a ticket-list request. Every
 * checkbox action needs a stored journey whose TicketLead equals ticketId@leadNo@leadKey. Checking
 * a box clears the others, sets finalStatus, and opens an activity, a form or a dialog for the
 * details. A later submission goes through checkJourneyStarted and then
 * calculateDistanceAndSubmit, which measures the trip and sends it by order type. The static
 * remark and payment fields are shared by every instance of the fragment.
 */
package app.orders2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.B2CRevenuePickupActivity;
import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Repair.InvoiceCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import Constants.AppUtils;
import callback.ResultCallback;
import model.OrderItem;
import service.ApiClient;
import service.BackgroundService;
import service.LocationHelper;

/**
 * Registered in bindViews as the change listener of its own three checkboxes.
 */
public class RepairOrderDetailFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Each loadTickets call replaces it with an empty list. submitPhoneOrder reads only element 0,
     * so a Revenue submission needs at least one loaded ticket.
     */
    public static ArrayList<OrderItem> ticketList;
    /**
     * ticketId, leadNo and leadKey together form the journey key that is compared with the stored
     * TicketLead preference. orderType and orderStatus are copied from preferences in bindViews.
     */
    public String ticketId = "", leadNo = "", leadKey = "", ticketType = "", orderType = "", orderStatus = "";
    public TextView tvTicketId, tvName, tvAddress, tvLeadNo, tvMobile, tvMailId, tvIssue, tvTicketType, tvCreatedOn, tvModifiedOn, tvParts, tvOffice,
            tvServiceType, tvExpectedTime;
    public ImageView callButton;
    public TextView tvAmount;

    /**
     * Positions are kept as "lat,lng" text. The "0,0" defaults are replaced by the LATLNG
     * preference and the current fix before any distance is computed. An empty finalStatus means
     * no action is selected.
     */
    public String sourceLatLng = "0,0", destLatLng = "0,0", startTime = "", endTime = "", finalStatus = "";
    /**
     * These are static, so values set for one ticket stay across fragment instances until a
     * checkbox handler clears them. When nothing sets them, the defaults are sent unchanged.
     */
    public static String remark = "", email = "no@email.com", dealAmount = "0", paymentMode = "", paymentOption = "", paymentTransaction = "";
    public LinearLayout pendingOrderLayout;
    public CheckBox pickUpCheckBox, cancelCheckBox, nextDayCheckBox;

    /**
     * Tags the pickup-activity launch so that onActivityResult acts only on that result.
     */
    public int requestCode = 786;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_repair_b2c_order_detail, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pickup activity whose "result" extra is "0" undoes the Pickup choice.
        // Unchecking the box runs onCheckedChanged again, and the explicit resets that follow
        // leave the status and remark empty whichever branch that call takes.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                String stringData = data.getStringExtra("result");
                if (stringData.equals("0")) {
                    pickUpCheckBox.setChecked(false);
                    finalStatus = "";
                    remark = "";
                }
            }
        }
    }


    /**
     * Besides finding the views, it parses the arguments and starts the ticket load, so it has to
     * run once for each created view; onCreateView calls it before returning the view.
     */
    public void bindViews(View v) {
        tvTicketId = v.findViewById(R.id.ticket_id);
        tvName = v.findViewById(R.id.name_rb);
        tvAddress = v.findViewById(R.id.address_rb);
        tvLeadNo = v.findViewById(R.id.lead_rb);
        tvMobile = v.findViewById(R.id.mobile_rb);
        tvMailId = v.findViewById(R.id.mail_id_rb);
        tvIssue = v.findViewById(R.id.issue_rb);
        tvTicketType = v.findViewById(R.id.ticket_type_rb);
        tvCreatedOn = v.findViewById(R.id.created_on_rb);
        tvModifiedOn = v.findViewById(R.id.modify_on_rb);
        tvParts = v.findViewById(R.id.parts_rb);
        tvOffice = v.findViewById(R.id.office_rb);
        tvAmount = v.findViewById(R.id.amount_rb);
        callButton = v.findViewById(R.id.call_btn);
        tvServiceType = v.findViewById(R.id.service_type_rb);
        tvExpectedTime = v.findViewById(R.id.expected_time_rb);
        pendingOrderLayout = v.findViewById(R.id.pending_order_layout);
        pickUpCheckBox = v.findViewById(R.id.pickUpCheckBox);
        cancelCheckBox = v.findViewById(R.id.cancelCheckbox);
        nextDayCheckBox = v.findViewById(R.id.next_day_checkBox);

        // The listeners are attached before any later setChecked call. Programmatic changes, such
        // as the uncheck in onActivityResult, therefore also run onCheckedChanged.
        pickUpCheckBox.setOnCheckedChangeListener(this);
        cancelCheckBox.setOnCheckedChangeListener(this);
        nextDayCheckBox.setOnCheckedChangeListener(this);


        // The argument is JSON carrying TicketId, LeadNo and Type. If a key is missing, the
        // exception is only printed: fields read before that key keep their values and later ones
        // stay empty.
        String data = getArguments().getString("Data");
        try {
            JSONObject jo = new JSONObject(data);
            ticketId = jo.getString("TicketId");
            leadNo = jo.getString("LeadNo");
            ticketType = jo.getString("Type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The UI is driven by these preference values. ticketType is stored from the JSON but is
        // not consulted here.
        orderType = AppUtils.getPreference(getContext(), "orderType");
        orderStatus = AppUtils.getPreference(getContext(), "orderStatus");

        // Only Pending tickets show the container of action checkboxes.
        if (orderStatus.equalsIgnoreCase("Pending")) {
            pendingOrderLayout.setVisibility(View.VISIBLE);
        } else {
            pendingOrderLayout.setVisibility(View.GONE);
        }

        // The first checkbox changes by order type: Revenue shows "Pickup" with Cancel visible,
        // Delivery shows "Delivered", and any other type shows "Returned". The same three-way
        // split drives onCheckedChanged and calculateDistanceAndSubmit.
        if (orderType.equalsIgnoreCase("Revenue")) {
            pickUpCheckBox.setText("Pickup");
            cancelCheckBox.setVisibility(View.VISIBLE);
        } else if (orderType.equalsIgnoreCase("Delivery")) {
            pickUpCheckBox.setText("Delivered");
            cancelCheckBox.setVisibility(View.GONE);
        } else {
            pickUpCheckBox.setText("Returned");
            cancelCheckBox.setVisibility(View.GONE);
        }

        // get ticket list details
        if (AppUtils.requireInternet(getContext())) {
            loadTickets();
        } else {
            AppUtils.showCustomToast(getContext(), "Internet Not Connect !");
        }

    }

    /**
     * Swaps in a fresh list before sending, then posts the ticket id, lead number, order type and
     * status; TicketListCallback receives the response. The progress indicator opened here is not
     * closed in this method.
     */
    public void loadTickets() {
        AppUtils.showProgress(getContext(), "Loading...");
        String url = ApiUrls.ticketListUrl;
        ticketList = new ArrayList<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("TicketId", ticketId);
            jo.put("Lead_No", leadNo);
            jo.put("OrderType", orderType);
            jo.put("TicketStatus", orderStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text, sent through an inner ApiRequest of the shared ApiClient.
        ApiClient.getInstance(getContext()).new ApiRequest(url, jo.toString(), new TicketListCallback(this)).execute();
    }

    /**
     * Posts the status update for order types other than Revenue and Delivery, with DealAmount
     * fixed at 0 and six empty image paths. finalStatus and remark come from the checkbox
     * handlers, and the trip arguments come from calculateDistanceAndSubmit.
     */
    public void submitReturn(String sourceLatLng, String destLatLng, String startTime, String endTime, String distance) {
        AppUtils.showProgress(getContext(), "Loading...");
        String url = ApiUrls.orderStatusUpdateUrl;
        JSONObject jo = new JSONObject();
        try {
            jo.put("EmpId", AppUtils.getPreference(getContext(), "empId"));
            jo.put("TicketId", ticketId);
            jo.put("LeadNo", leadNo);
            jo.put("OrderType", orderType);
            jo.put("OrderStatus", orderStatus);
            jo.put("Status", finalStatus);
            jo.put("Remark", remark);
            jo.put("DealAmount", 0);
            jo.put("SourceLoc", sourceLatLng);
            jo.put("DestinationLoc", destLatLng);
            jo.put("StartTime", startTime);
            jo.put("EndTime", endTime);
            jo.put("Distance", distance);
            jo.put("PhoneImagePath1", "");
            jo.put("PhoneImagePath2", "");
            jo.put("PhoneImagePath3", "");
            jo.put("PhoneImagePath4", "");
            jo.put("PhoneImagePath5", "");
            jo.put("PhoneImagePath6", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(getContext()).new ApiRequest(url, jo.toString(), new ReturnSubmitCallback(this)).execute();
    }


    /**
     * Builds the Revenue update from the first loaded ticket plus the static payment fields. Order
     * type and status are read again from preferences rather than taken from the values cached in
     * bindViews. An empty ticketList makes get(0) throw, and the JSONException catch does not
     * cover that.
     */
    public void submitPhoneOrder(String sourceLatLng, String destLatLng, String startTime, String endTime, String distance) {
        AppUtils.showProgress(getContext(), "Loading...");
        String url = ApiUrls.revenueOrderUpdateUrl;
        JSONObject jo = new JSONObject();
        try {
            jo.put("EmpId", AppUtils.getPreference(getContext(), "empId"));
            jo.put("TicketId", ticketList.get(0).getTicketId());
            jo.put("LeadNo", ticketList.get(0).getLeadNo());
            jo.put("OrderType", AppUtils.getPreference(getContext(), "orderType"));
            jo.put("OrderStatus", AppUtils.getPreference(getContext(), "orderStatus"));
            jo.put("Status", finalStatus);
            jo.put("Remark", remark);
            jo.put("Brand", ticketList.get(0).getBrand());
            jo.put("BrandId", ticketList.get(0).getBrandId());
            jo.put("Model", ticketList.get(0).getModel());
            jo.put("ModelId", ticketList.get(0).getModelId());
            // Colour, battery, camera, condition and supply are sent empty, with ColorId "0".
            jo.put("Color", "");
            jo.put("ColorId", "0");
            jo.put("IMEI", ticketList.get(0).getImei());
            jo.put("BatteryServiceNo", "");
            jo.put("Camera", "");
            jo.put("PhoneCondition", "");
            jo.put("Problem", ticketList.get(0).getProblem());
            jo.put("Amount", ticketList.get(0).getAmount());
            jo.put("StateofSupply", "");
            jo.put("PaymentMode", paymentMode);
            jo.put("PaymentOption", paymentOption);
            jo.put("PaymentTransaction", paymentTransaction);
            jo.put("DealAmount", dealAmount);
            jo.put("SourceLoc", sourceLatLng);
            jo.put("DestinationLoc", destLatLng);
            jo.put("StartTime", startTime);
            jo.put("EndTime", endTime);
            jo.put("EmailId", email);
            jo.put("Distance", distance);
            jo.put("PhoneImagePath1", "");
            jo.put("PhoneImagePath2", "");
            jo.put("PhoneImagePath3", "");
            jo.put("PhoneImagePath4", "");
            jo.put("PhoneImagePath5", "");
            jo.put("PhoneImagePath6", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(getContext()).new ApiRequest(url, jo.toString(), new PhoneOrderSubmitCallback(this)).execute();
    }

    /**
     * Submission needs a recorded journey start for this exact ticket. The key is
     * ticketId@leadNo@leadKey, where leadKey is the ticket's IMEI once the ticket has loaded.
     */
    public void checkJourneyStarted() {
        // Both StartTime and TicketLead have to exist. On a key match, the stored start position
        // and time go to calculateDistanceAndSubmit and the warning is skipped.
        if (AppUtils.getPrefs(getContext()).contains("StartTime") && AppUtils.getPrefs(getContext()).contains("TicketLead")) {
            if (AppUtils.getPreference(getContext(), "TicketLead").equalsIgnoreCase(ticketId + "@" + leadNo + "@" + leadKey)) {
                sourceLatLng = AppUtils.getPreference(getContext(), "LATLNG");
                startTime = AppUtils.getPreference(getContext(), "StartTime");
                calculateDistanceAndSubmit();
                return;
            } else {
                // a journey of another ticket is stored, drop it
                AppUtils.removePreference(getContext(), "LATLNG");
                AppUtils.removePreference(getContext(), "TicketLead");
                AppUtils.removePreference(getContext(), "StartTime");
            }
        }
        // Reached both when no journey is stored and after a journey for another ticket was
        // removed.
        showJourneyWarning();
    }

    /**
     * The dialog cannot be cancelled, so the user leaves it through OK, which is handled by
     * ConfirmNavigateListener.
     */
    public void showJourneyWarning() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle("Swift Courier");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage("Please Start Your Journey of this Ticket Before Submit...");
        dialogBuilder.setPositiveButton("OK", new ConfirmNavigateListener(this));
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Takes the current fix and end time, works out the distance in one of three ways, and then
     * sends the submission by orderType. Without a location fix it only requests location settings
     * through GpsStateListener and submits nothing.
     */
    public void calculateDistanceAndSubmit() {
        LocationHelper locationHelper = new LocationHelper(getContext());
        if (locationHelper.canGetLocation()) {
            destLatLng = locationHelper.getLatitude() + "," + locationHelper.getLongitude();
            // endTime is sent as this text: day first, with seconds and an AM/PM marker.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a");
            endTime = formatter.format(new Date());
            AppUtils.logError("LatLng 1: " + sourceLatLng + " @ " + startTime);
            AppUtils.logError("LatLng 2: " + destLatLng + " @ " + endTime);
            // Each position string is split at the comma, with index 0 as latitude and index 1 as
            // longitude. A string without a comma throws an index exception, non-numeric text
            // throws NumberFormatException, and "0,0" gives 0.0 and 0.0.
            Double lat1 = Double.valueOf(Arrays.asList(sourceLatLng.split(",")).get(0));
            Double lng1 = Double.valueOf(Arrays.asList(sourceLatLng.split(",")).get(1));
            Double lat2 = Double.valueOf(Arrays.asList(destLatLng.split(",")).get(0));
            Double lng2 = Double.valueOf(Arrays.asList(destLatLng.split(",")).get(1));
            AppUtils.logError("loc>> " + lat1 + "::" + lng1 + "::" + lat2 + "::" + lng2);
            new BackgroundService(getContext());
            String distance = null;
            // When the tracking service is running, it is stopped and the distance is taken from
            // the recorded route, or from the two endpoints if no route is stored. Otherwise a
            // direct distance between the start and current positions is used.
            if (AppUtils.isServiceRunning(getContext(), BackgroundService.class)) {
                getContext().stopService(new Intent(getContext(), BackgroundService.class));
                if (AppUtils.getPrefs(getContext()).contains("GeoPoints")) {
                    // append the current position to the tracked route and measure it
                    LinkedHashMap<Double, Double> loc = new LinkedHashMap<>();
                    // A one-entry map prints as "{lat2=lng2}", for example "{12.9=77.6}". That
                    // text is appended after a comma to the stored GeoPoints and saved back before
                    // totalDistance reads it.
                    loc.put(lat2, lng2);
                    String geoPoints = AppUtils.getPreference(getContext(), "GeoPoints");
                    StringBuffer sb = new StringBuffer(geoPoints + ",").append(loc.toString());
                    AppUtils.savePreference(getContext(), "GeoPoints", sb.toString());
                    AppUtils.logError("GeoPoints>> " + AppUtils.getPreference(getContext(), "GeoPoints"));
                    distance = AppUtils.totalDistance(AppUtils.getPreference(getContext(), "GeoPoints")) + "KM";
                    AppUtils.logError("Distance>> " + distance);
                } else {
                    // Without a stored route, the endpoints are written in the same {lat=lng}
                    // form. For example, "12.9,77.6" and "13.0,77.7" become
                    // "{12.9=77.6},{13.0=77.7}".
                    String locPoints = "{" + sourceLatLng.replaceAll(",", "=") + "},{" + destLatLng.replaceAll(",", "=") + "}";
                    AppUtils.logError("LocPoints>> " + locPoints);
                    distance = AppUtils.totalDistance(locPoints) + "KM";
                    AppUtils.logError("Distance>> " + distance);
                }
            } else {
                // Every branch adds "KM" to the number, so a result of 3.2 is sent as "3.2KM".
                distance = AppUtils.distanceInKm(lat1, lng1, lat2, lng2) + "KM";
                AppUtils.logError("distance>> " + distance);
            }
            // Revenue posts the phone order. Delivery hands all trip data and the current
            // finalStatus to InvoiceCreator. Any other type posts a return.
            if (orderType.equalsIgnoreCase("Revenue")) {
                submitPhoneOrder(sourceLatLng, destLatLng, startTime, endTime, distance);
            } else if (orderType.equalsIgnoreCase("Delivery")) {
                new InvoiceCreator(getContext(), finalStatus).submitInvoice(ticketId, leadNo, orderType, orderStatus, sourceLatLng, destLatLng, startTime, endTime, email, distance);
            } else {
                submitReturn(sourceLatLng, destLatLng, startTime, endTime, distance);
            }
        } else {
            locationHelper.requestLocationSettings(new GpsStateListener(this));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Every case first needs a stored journey whose TicketLead matches this ticket. If there
        // is none, the box is unchecked again and a toast is shown.
        switch (compoundButton.getId()) {
            case R.id.pickUpCheckBox:
                if (AppUtils.getPrefs(getContext()).contains("StartTime") && AppUtils.getPrefs(getContext()).contains("TicketLead")) {
                    if (AppUtils.getPreference(getContext(), "TicketLead").equalsIgnoreCase(ticketId + "@" + leadNo + "@" + leadKey)) {
                        if (orderType.equalsIgnoreCase("Revenue")) {
                            if (isChecked) {
                                // The other boxes are unchecked before finalStatus is set, because
                                // their unchecked branches clear finalStatus and remark. Reversing
                                // the order would wipe out the new status.
                                cancelCheckBox.setChecked(false);
                                nextDayCheckBox.setChecked(false);
                                finalStatus = "Pickup";
                                remark = "";
                                // The pickup activity reports back to onActivityResult under
                                // requestCode.
                                Intent intent = new Intent(getContext(), B2CRevenuePickupActivity.class);
                                intent.putExtra("FinalStatus", finalStatus);
                                startActivityForResult(intent, requestCode);
                            } else {
                                finalStatus = "";
                                remark = "";
                            }
                        } else if (orderType.equalsIgnoreCase("Delivery")) {
                            if (isChecked) {
                                cancelCheckBox.setChecked(false);
                                nextDayCheckBox.setChecked(false);
                                finalStatus = "Delivered";
                                remark = "";
                                InvoiceCreator creator = new InvoiceCreator(getContext(), finalStatus);
                                // The invoice form is prefilled with the displayed amount, and
                                // ChoiceSubmitListener receives its outcome.
                                creator.showInvoiceForm(ticketId, tvAmount.getText().toString().trim(), new ChoiceSubmitListener(this));

                            } else {
                                // Unchecking Delivered also clears the static payment fields.
                                finalStatus = "";
                                remark = "";
                                paymentMode = "";
                                paymentOption = "";
                                paymentTransaction = "";
                            }
                        } else {
                            if (isChecked) {
                                cancelCheckBox.setChecked(false);
                                nextDayCheckBox.setChecked(false);
                                finalStatus = "Returned";
                                remark = "";
                                // Asks for a return reason. PickUpUncheckListener is the callback
                                // handed to the dialog's cancel button.
                                showReasonDialog(new PickUpUncheckListener(this));
                            } else {
                                finalStatus = "";
                                remark = "";
                            }
                        }
                    } else {
                        pickUpCheckBox.setChecked(false);
                        AppUtils.showCustomToast(getContext(), "Please Start Your Journey of the Ticket");
                    }
                } else {
                    pickUpCheckBox.setChecked(false);
                    AppUtils.showCustomToast(getContext(), "Please Start Your Journey of the Ticket");
                }
                break;

            case R.id.cancelCheckbox:
                if (AppUtils.getPrefs(getContext()).contains("StartTime") && AppUtils.getPrefs(getContext()).contains("TicketLead")) {
                    if (AppUtils.getPreference(getContext(), "TicketLead").equalsIgnoreCase(ticketId + "@" + leadNo + "@" + leadKey)) {
                        // Cancel and NextDay reset the invoice type, deal amounts and payment
                        // fields before the isChecked test, so this runs on both check and
                        // uncheck. Any earlier Delivered payment data is discarded either way.
                        InvoiceCreator.invoiceType = "";
                        InvoiceCreator.dealAmount = "0";
                        dealAmount = "0";
                        paymentMode = "";
                        paymentOption = "";
                        paymentTransaction = "";
                        if (isChecked) {
                            pickUpCheckBox.setChecked(false);
                            nextDayCheckBox.setChecked(false);
                            finalStatus = "Cancel";
                            showRejectDialog(new CancelUncheckListener(this));
                        } else {
                            finalStatus = "";
                            remark = "";
                        }
                    } else {
                        cancelCheckBox.setChecked(false);
                        AppUtils.showCustomToast(getContext(), "Please Start Your Journey of the Ticket");
                    }
                } else {
                    cancelCheckBox.setChecked(false);
                    AppUtils.showCustomToast(getContext(), "Please Start Your Journey of the Ticket");
                }
                break;
            case R.id.next_day_checkBox:
                if (AppUtils.getPrefs(getContext()).contains("StartTime") && AppUtils.getPrefs(getContext()).contains("TicketLead")) {
                    if (AppUtils.getPreference(getContext(), "TicketLead").equalsIgnoreCase(ticketId + "@" + leadNo + "@" + leadKey)) {
                        InvoiceCreator.invoiceType = "";
                        InvoiceCreator.dealAmount = "0";
                        dealAmount = "0";
                        paymentMode = "";
                        paymentOption = "";
                        paymentTransaction = "";
                        if (isChecked) {
                            pickUpCheckBox.setChecked(false);
                            cancelCheckBox.setChecked(false);
                            // The next-day dialog's cancel button receives NextDayUncheckListener
                            // as its callback.
                            finalStatus = "NextDay";
                            showNextDayDialog(new NextDayUncheckListener(this));
                        } else {
                            finalStatus = "";
                            remark = "";
                        }
                    } else {
                        nextDayCheckBox.setChecked(false);
                        AppUtils.showCustomToast(getContext(), "Please Start Your Journey of the Ticket");
                    }
                } else {
                    nextDayCheckBox.setChecked(false);
                    AppUtils.showCustomToast(getContext(), "Please Start Your Journey of the Ticket");
                }


                break;
        }
    }

    /**
     * Main reasons from R.array.main_reasons feed the sub-reason spinner through
     * ReasonSpinnerListener. Submit passes the remark field and the dialog to
     * SubReasonConfirmListener, and Cancel passes the caller's callback to CancelReasonListener.
     * The dialog is not cancelable, so Back and outside taps do not close it.
     */
    public void showReasonDialog(ResultCallback<String> callback) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.reason_dialog);
        dialog.setCancelable(false);
        EditText remarkEdit = dialog.findViewById(R.id.return_remark);
        Button submitReason = dialog.findViewById(R.id.submit_reason);
        Button cancelReason = dialog.findViewById(R.id.cancel_return);
        Spinner mainReasonSpinner = dialog.findViewById(R.id.main_reason_spinner);
        final Spinner subReasonSpinner = dialog.findViewById(R.id.seconday_reason_spinner);

        submitReason.setText("SUBMIT");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
                getContext().getResources().getStringArray(R.array.main_reasons));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        mainReasonSpinner.setAdapter(dataAdapter);
        mainReasonSpinner.setOnItemSelectedListener(new ReasonSpinnerListener(this, subReasonSpinner));
        submitReason.setOnClickListener(new SubReasonConfirmListener(this, remarkEdit, dialog));
        cancelReason.setOnClickListener(new CancelReasonListener(this, callback, dialog));
        dialog.show();
    }

    /**
     * Fills the given spinner with the array and hands type to the SubReasonSpinnerListener that
     * handles its selections.
     */
    public void setupSpinner(Spinner spinner, String[] array, String type) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
                array);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new SubReasonSpinnerListener(this, type));
    }

    /**
     * Shows the cancel-reason dialog stretched to full width and centred. The two radio buttons in
     * its layout are hidden, leaving the reason spinner, the free-text field and the two buttons.
     */
    public void showRejectDialog(ResultCallback<String> callback) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.rejected_reason_buyback);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // copyFrom keeps the window's other attributes while width, height and gravity are
        // replaced.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        Spinner reasonSpinner = dialog.findViewById(R.id.reject_reason_spinner_bb);
        EditText rejectReasonEdit = dialog.findViewById(R.id.reject_reason_et);
        Button submitReason = dialog.findViewById(R.id.submit_reason_bb);
        Button cancelReason = dialog.findViewById(R.id.cancel_reason_bb);
        RadioButton radioBuybackCompany = dialog.findViewById(R.id.radio_reject_telvero);
        RadioButton radioBuybackCustomer = dialog.findViewById(R.id.radio_reject_customer);
        radioBuybackCompany.setVisibility(View.GONE);
        radioBuybackCustomer.setVisibility(View.GONE);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
                getContext().getResources().getStringArray(R.array.cancel_reason_repair_b2c));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        reasonSpinner.setAdapter(dataAdapter);
        // CancelReasonSpinnerListener receives the text field as well as the selections, and
        // ReasonConfirmClickListener reads that same field on submit.
        reasonSpinner.setOnItemSelectedListener(new CancelReasonSpinnerListener(this, rejectReasonEdit));
        submitReason.setOnClickListener(new ReasonConfirmClickListener(this, rejectReasonEdit, dialog));
        cancelReason.setOnClickListener(new CancelReasonListener(this, callback, dialog));
        dialog.show();
    }

    public void showNextDayDialog(ResultCallback<String> callback) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.next_day_dialog);
        dialog.setCancelable(false);
        EditText nextDayRemarkEdit = dialog.findViewById(R.id.next_day_remark);
        Button submitNextDay = dialog.findViewById(R.id.submit_nextDay_reason);
        Button cancelNextDay = dialog.findViewById(R.id.cancel_nextDay_reason);
        Spinner mainReasonSpinner = dialog.findViewById(R.id.next_day_spinner);
        ArrayList<String> list = new ArrayList<>();
        // Delivery orders get the repair next-day list plus a last "Delivery Failed" entry; other
        // types get the list alone. This test is case-sensitive, unlike the equalsIgnoreCase
        // checks elsewhere, so "delivery" gets the plain list.
        if (orderType.equals("Delivery")) {
            String[] deliveryList = getContext().getResources().getStringArray(R.array.next_day_schedule_repair);
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before
            // add is called.
            list = new ArrayList<>(Arrays.asList(deliveryList));
            list.add("Delivery Failed");
        } else {
            String[] repairList = getContext().getResources().getStringArray(R.array.next_day_schedule_repair);
            list = new ArrayList<>(Arrays.asList(repairList));
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        mainReasonSpinner.setAdapter(dataAdapter);
        mainReasonSpinner.setOnItemSelectedListener(new NextDaySpinnerListener(this));
        // ReasonConfirmListener receives the remark field and the dialog, and Cancel again sends
        // the caller's callback through CancelReasonListener.
        submitNextDay.setOnClickListener(new ReasonConfirmListener(this, nextDayRemarkEdit, dialog));
        cancelNextDay.setOnClickListener(new CancelReasonListener(this, callback, dialog));
        dialog.show();
    }

}
