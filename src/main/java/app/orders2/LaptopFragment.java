/*
 * Runs the on-site laptop inspection for one pickup order. It shows the order, turns toggle and
 * spinner answers into "Y"/"N" issue strings, asks the server for a price, and then submits the
 * order as received or rejected. bindViews wires every control to this fragment and starts the
 * order-detail request. Each toggle or spinner change rewrites its issue field and clears
 * priceChecked. The price button posts all the issue fields. The save button reads the payable
 * price and branches on journeyStatus, opening either the price-confirm dialog or the
 * reject-reason dialog. recordLocation works out the travelled distance and then sends the order
 * to the received or the rejected endpoint. Server replies go to callback objects that are handed
 * this fragment.
 */
package app.orders2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import android.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import com.telvero.logistic.yaantrafe.R;
import model.LaptopOrderData;
import model.OrderDetail;
import service.ApiClient;
import service.BackgroundService;
import service.LocationHelper;

/**
 * Implements three listener interfaces so the fragment itself handles button clicks, toggle and
 * checkbox changes, and spinner selections, each dispatched by view id.
 */
public class LaptopFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    //views
    public TextView nameText, mobileText, addressText, brandText,
            seriesText, processorText, orderIdText, ageText,
            scratchText, priceText,payablePriceText;
    /**
     * Each toggle is checked when its part has no fault; onCheckedChanged maps the state to the
     * matching issue string.
     */
    public ToggleButton cdDriveToggle, speakerToggle, wifiToggle, batteryToggle,
            keyboardToggle, touchpadToggle, screenToggle,
            breakageToggle, patchToggle, chargerToggle, billToggle;
    /**
     * Status icons beside the toggles; setCheckResult and setRejectResult set a green tick for a
     * pass or a fault icon otherwise.
     */
    public ImageView cdDriveImage, speakerImage, wifiImage, batteryImage,
            keyboardImage, touchpadImage, screenImage,
            breakageImage, patchImage, chargerImage, billImage;
    public Spinner ageSpinner, scratchSpinner;
    public Button getPriceButton, saveButton;
    public CheckBox receivedCheckBox, rejectedCheckBox;
    /**
     * Joined with "@" as part1@part2@part3 and compared with the stored TicketLead preference, to
     * confirm the started journey belongs to this order.
     */
    String ticketKeyPart1 = "", ticketKeyPart2 = "", ticketKeyPart3 = "";
    /**
     * Only element 0 is ever read. Every method that calls orderList.get(0) throws
     * IndexOutOfBoundsException while the list is empty.
     */
    public ArrayList<OrderDetail> orderList;
    public LinearLayout dataLayout, noDataLayout;
    /**
     * Set from payablePriceText when save is tapped; a rejection is allowed only when this is 0.
     */
    public int finalPrice = 0;
    /**
     * Cleared by every toggle and spinner change, so a price fetched before the last answer
     * changed no longer counts when saving a received order.
     */
    public boolean priceChecked = false;
    /**
     * Holds "", "Received" or "Rejected", set by the two status checkboxes; recordLocation and the
     * save button branch on it.
     */
    public String journeyStatus = "";
    //price fetch parameters
    public String age = "", dvdDriveIssue = "", speakerIssue = "", wifiIssue = "",
            batteryIssue = "", keyboardIssue = "", touchpadIssue = "",
            screenIssue = "", damage = "", spot = "", noCharger = "",
            noBill = "", bigScratches = "", smallScratches = "", cancelReason ="";

    /**
     * Inflates the layout and binds it. Binding also starts the network load, so the order request
     * goes out as soon as the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_laptop_layout, container, false);
        bindViews(view);
        return view;
    }

    //bind views from layout id
    public void bindViews(View view) {
        //textviews
        nameText = view.findViewById(R.id.name);
        mobileText = view.findViewById(R.id.mobile);
        addressText = view.findViewById(R.id.address);
        brandText = view.findViewById(R.id.laptop_brand);
        seriesText = view.findViewById(R.id.laptop_series);
        processorText = view.findViewById(R.id.laptop_processor);
        orderIdText = view.findViewById(R.id.laptop_order_id);
        //toggle buttons
        cdDriveToggle = view.findViewById(R.id.cd_drive_toggle);
        speakerToggle = view.findViewById(R.id.speaker_toggle);
        wifiToggle = view.findViewById(R.id.wifi_toggle);
        batteryToggle = view.findViewById(R.id.battery_toggle);
        keyboardToggle = view.findViewById(R.id.keyboard_toggle);
        touchpadToggle = view.findViewById(R.id.touchpad_toggle);
        screenToggle = view.findViewById(R.id.screen_toggle);
        breakageToggle = view.findViewById(R.id.breake_toggle);
        patchToggle = view.findViewById(R.id.patch_toggle);
        chargerToggle = view.findViewById(R.id.charger_toggle);
        billToggle = view.findViewById(R.id.bill_toggle);
        // Every toggle reports to this fragment, so each one needs a case in onCheckedChanged;
        // without a case its issue field keeps its previous value.
        cdDriveToggle.setOnCheckedChangeListener(this);
        speakerToggle.setOnCheckedChangeListener(this);
        wifiToggle.setOnCheckedChangeListener(this);
        batteryToggle.setOnCheckedChangeListener(this);
        keyboardToggle.setOnCheckedChangeListener(this);
        touchpadToggle.setOnCheckedChangeListener(this);
        screenToggle.setOnCheckedChangeListener(this);
        breakageToggle.setOnCheckedChangeListener(this);
        patchToggle.setOnCheckedChangeListener(this);
        chargerToggle.setOnCheckedChangeListener(this);
        billToggle.setOnCheckedChangeListener(this);
        //icons
        cdDriveImage = view.findViewById(R.id.cd_drive_img);
        speakerImage = view.findViewById(R.id.speaker_img);
        wifiImage = view.findViewById(R.id.wifi_img);
        batteryImage = view.findViewById(R.id.battery_img);
        keyboardImage = view.findViewById(R.id.keyboard_img);
        touchpadImage = view.findViewById(R.id.touchpad_img);
        screenImage = view.findViewById(R.id.screen_img);
        breakageImage = view.findViewById(R.id.breakage_img);
        patchImage = view.findViewById(R.id.patch_img);
        chargerImage = view.findViewById(R.id.charger_img);
        billImage = view.findViewById(R.id.bill_img);
        //spinner
        ageSpinner = view.findViewById(R.id.age_spinner);
        // Fills the age choices from a string-array resource; the chosen label is copied into age
        // as it stands.
        ageSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.custom_spinner_layout,
                getContext().getResources().getStringArray(R.array.laptop_age)));
        // Both spinners share onItemSelected, which reads both of them again on each callback.
        ageSpinner.setOnItemSelectedListener(this);
        scratchSpinner = view.findViewById(R.id.scratch_spinner);
        scratchSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.custom_spinner_layout,
                getContext().getResources().getStringArray(R.array.lap_scratch)));
        scratchSpinner.setOnItemSelectedListener(this);
        //button
        getPriceButton = view.findViewById(R.id.get_price_btn);
        getPriceButton.setOnClickListener(this);
        saveButton = view.findViewById(R.id.laptop_save_btn);
        saveButton.setOnClickListener(this);
        //text view
        ageText = view.findViewById(R.id.age_text);
        scratchText = view.findViewById(R.id.scratch_text);
        priceText = view.findViewById(R.id.laptop_price);
        payablePriceText = view.findViewById(R.id.laptop_payable_price);
        //checkbox
        receivedCheckBox = view.findViewById(R.id.received_check_box);
        // The status checkboxes share onCheckedChanged with the toggles and are told apart by view
        // id.
        receivedCheckBox.setOnCheckedChangeListener(this);
        rejectedCheckBox = view.findViewById(R.id.rejected_check_box);
        rejectedCheckBox.setOnCheckedChangeListener(this);
        //layout
        dataLayout = view.findViewById(R.id.data_layout);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        // The order details load only when a connection is present; otherwise only a toast is
        // shown and orderList stays null.
        if (AppUtils.requireInternet(getContext())) {
            loadOrderDetails();
        } else {
            AppUtils.showCustomToast(getContext(), "Internet Not Connect !");
        }
    }

    //set check result on the icon and the toggle
    public String setCheckResult(int error, ImageView image, ToggleButton toggle) {
        // An error of 0 counts as a pass: green tick and checked toggle. Any other value marks the
        // part faulty.
        if (error == 0) {
            image.setImageResource(R.drawable.ic_right_green);
            // setChecked calls onCheckedChanged again only if the state actually changes. The
            // return value below is computed directly, so it does not depend on that callback.
            toggle.setChecked(true);
        } else {
            image.setImageResource(R.drawable.ic_cross_red);
            toggle.setChecked(false);
        }
        // Returns "N" for a pass or "Y" for a fault, ready to store in an issue field.
        return refreshToggleResult(toggle);
    }

    //refresh toggle button colored backgrounds
    public String refreshToggleResult(ToggleButton toggleButton) {
        // Any toggle refresh invalidates the last price, because the answers sent to the price
        // service have changed.
        priceChecked = false;
        String value = "";
        if (toggleButton.isChecked()) {
            // A checked toggle means no issue, so it yields "N"; an unchecked one yields "Y" with
            // the red cross background.
            value = "N";
            toggleButton.setBackground(getResources().getDrawable(R.drawable.ic_right_green));
        } else {
            value = "Y";
            toggleButton.setBackground(getResources().getDrawable(R.drawable.ic_cross_red));
        }
        return value;
    }

    //get customer reject reasons after set reason type
    public void loadRejectReasons(int reasonType, Spinner reasonSpinner) {
        // Shows the loading indicator before the request; the reply is handled in
        // ReasonsLoadCallback.
        AppUtils.showProgress(getContext(), "Loading...");
        final ArrayList<String> reasonsList = new ArrayList<>();
        String urlIs = ApiUrls.REJECT_REASONS;
        JSONObject jsonObject = new JSONObject();
        try {
            // reasonType selects which reason set the server returns. If put fails, the trace is
            // printed and the request is still sent without the key.
            jsonObject.put("Status", reasonType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The placeholder is placed at index 0 before the request, so server reasons follow it in
        // the spinner.
        reasonsList.add(0, "Select Reason");
        // The callback receives the same list and spinner to fill once the reply arrives.
        ApiClient.getInstance(getContext()).new ApiRequest(urlIs, jsonObject.toString(),
                new ReasonsLoadCallback(this, reasonsList, reasonSpinner)).execute();
    }

    //compute journey distance and submit the order status
    public void recordLocation(final String initialLoc, final String startTime) {
        LocationHelper locationHelper = new LocationHelper(getContext());
        if (locationHelper.isAvailable()) {
            // Current position formatted as "lat,lng", the same shape used for initialLoc.
            String finalLoc = locationHelper.getLatitude() + "," + locationHelper.getLongitude();
            //end point of journey
            String endTime = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a").format(new Date());
            String locPoints = "", accuDistance = "";
            AppUtils.logPrint("LatLng 1: " + initialLoc + " @ " + startTime);
            AppUtils.logPrint("LatLng 2: " + finalLoc + " @ " + endTime);
            new BackgroundService(getContext());
            //stop background service
            if (AppUtils.isServiceRunning(getContext(), BackgroundService.class)) {
                if (AppUtils.getPrefs(getContext()).contains("GeoPoints")) {
                    getContext().stopService(new Intent(getContext(), BackgroundService.class));
                }
            }
            //calculate accumulate distance
            if (AppUtils.getPrefs(getContext()).contains("GeoPoints")) {
                locPoints = AppUtils.getPreference(getContext(), "GeoPoints");
                AppUtils.logError("GeoPoints>> " + locPoints);
                // The unit "KM" is appended to the number from totalDistance, so the distance is
                // sent as text.
                accuDistance = AppUtils.totalDistance(locPoints) + "KM";
                AppUtils.logError("Distance>> " + accuDistance);
            } else {
                // With no track, the two end points are formatted the same way as a track, with
                // the comma swapped for "=". For example, "12.9,77.6" and "13.0,77.7" become
                // "{12.9=77.6},{13.0=77.7}".
                locPoints = "{" + initialLoc.replaceAll(",", "=") + "},{" + finalLoc.replaceAll(",", "=") + "}";
                AppUtils.logError("LocPoints>> " + locPoints);
                accuDistance = AppUtils.totalDistance(locPoints) + "KM";
                AppUtils.logError("Distance>> " + accuDistance);
            }
            //submit order by status
            if (this.journeyStatus.equals("Received")) {
                this.submitReceivedOrder(initialLoc, finalLoc, startTime, endTime, accuDistance);
            } else {
                this.submitRejectedOrder(initialLoc, finalLoc, startTime, endTime, accuDistance);
            }
        } else {
            // With no fix available, a location request is made and StateCallback keeps the start
            // point and start time.
            locationHelper.requestLocation(new StateCallback(this, initialLoc, startTime));
        }
    }

    //send received data on server
    public void submitReceivedOrder(String initialLoc, String finalLoc, String startTime,
                                    String endTime, String distance) {
        // Indicator shown while the save request runs; OrderSubmitCallback handles the reply.
        AppUtils.showProgress(getContext(), "Loading...");
        String urlIs = ApiUrls.SAVE_ORDER;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmpId", AppUtils.getPreference(getContext(), "empId"));
            // The customer and laptop identity come from the loaded order entry, so
            // loadOrderDetails must have filled orderList first.
            jsonObject.put("CustomerId", orderList.get(0).getCustomerId());
            jsonObject.put("Address", orderList.get(0).getAddress());
            jsonObject.put("OrderNumber", orderList.get(0).getOrderNumber());
            jsonObject.put("BrandId", orderList.get(0).getBrandId());
            jsonObject.put("SeriesId", orderList.get(0).getSeriesId());
            jsonObject.put("ProcessorId", orderList.get(0).getProcessorId());
            // finalPrice was read from the payable-price text when save was tapped.
            jsonObject.put("FinalLaptopPrice", finalPrice);
            //price fetch params
            jsonObject.put("ScreenIssue", screenIssue);
            jsonObject.put("TouchpadIssue", touchpadIssue);
            jsonObject.put("KeyboardIssue", keyboardIssue);
            jsonObject.put("DVDDriveIssue", dvdDriveIssue);
            jsonObject.put("SpeakerIssue", speakerIssue);
            jsonObject.put("WifiIssue", wifiIssue);
            jsonObject.put("BatteryIssue", batteryIssue);
            jsonObject.put("NoCharger", noCharger);
            jsonObject.put("NoBill", noBill);
            jsonObject.put("Age", age);
            jsonObject.put("SmallScratches", smallScratches);
            jsonObject.put("BigScratches", bigScratches);
            jsonObject.put("Spot", spot);
            jsonObject.put("Damage", damage);
            // Score, proof, signature and bill fields are sent as empty strings.
            jsonObject.put("HealthScore", "");
            jsonObject.put("IDProof", "");
            jsonObject.put("IDProofPath", "");
            jsonObject.put("AddressProof", "");
            jsonObject.put("AddressProofPath", "");
            jsonObject.put("SignaturePath", "");
            jsonObject.put("BillPath", "");
            // This request sends AppVersion "Logistic", while fetchPrice sends "Android".
            jsonObject.put("AppVersion", "Logistic");
            jsonObject.put("Order", "Manual");
            jsonObject.put("CancelReason", cancelReason);
            jsonObject.put("Comment", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(getContext()).new ApiRequest(urlIs, jsonObject.toString(),
                new OrderSubmitCallback(this)).execute();

    }

    //set check result on the icon and the toggle, red tick for a fault
    public String setRejectResult(int error, ImageView image, ToggleButton toggle) {
        // Same as setCheckResult except that the fault icon is ic_right_red; used for the breakage
        // and patch checks.
        if (error == 0) {
            image.setImageResource(R.drawable.ic_right_green);
            toggle.setChecked(true);
        } else {
            image.setImageResource(R.drawable.ic_right_red);
            toggle.setChecked(false);
        }
        return refreshRejectResult(toggle);
    }

    //refresh toggle button colored backgrounds
    public String refreshRejectResult(ToggleButton toggleButton) {
        // Same "N"/"Y" mapping and price invalidation as refreshToggleResult, with a red-tick
        // background for a fault.
        priceChecked = false;
        String value = "";
        if (toggleButton.isChecked()) {
            value = "N";
            toggleButton.setBackground(getResources().getDrawable(R.drawable.ic_right_green));
        } else {
            value = "Y";
            toggleButton.setBackground(getResources().getDrawable(R.drawable.ic_right_red));
        }
        return value;
    }

    //store current order values in the shared order data
    public void prepareOrderData(String price) {
        // Writes into the shared LaptopOrderData instance, so later screens read these values from
        // there instead of from this fragment.
        LaptopOrderData orderInstance = LaptopOrderData.getInstance();
        orderInstance.setCustomerId(orderList.get(0).getCustomerId());
        orderInstance.setAddress(orderList.get(0).getAddress());
        orderInstance.setOrderNumber(orderList.get(0).getOrderNumber());
        orderInstance.setBrandId(orderList.get(0).getBrandId());
        orderInstance.setSeriesId(orderList.get(0).getSeriesId());
        orderInstance.setProcessorId(orderList.get(0).getProcessorId());
        orderInstance.setScreenIssue(this.screenIssue);
        orderInstance.setTouchpadIssue(this.touchpadIssue);
        orderInstance.setKeyboardIssue(this.keyboardIssue);
        orderInstance.setDvdDriveIssue(this.dvdDriveIssue);
        orderInstance.setSpeakerIssue(this.speakerIssue);
        orderInstance.setWifiIssue(this.wifiIssue);
        orderInstance.setBatteryIssue(this.batteryIssue);
        orderInstance.setNoCharger(this.noCharger);
        orderInstance.setNoBill(this.noBill);
        orderInstance.setAge(this.age);
        orderInstance.setSmallScratches(this.smallScratches);
        orderInstance.setBigScratches(this.bigScratches);
        orderInstance.setSpot(this.spot);
        orderInstance.setDamage(this.damage);
        orderInstance.setHealthScore("");
        // The price string is stored through setComment; health score is set empty.
        orderInstance.setComment(price);
    }

    //send rejected data on server
    public void submitRejectedOrder(String initialLoc, String finalLoc, String startTime,
                                    String endTime, String distance) {
        AppUtils.showProgress(getContext(), "Loading...");
        String urlIs = ApiUrls.REJECT_ORDER;
        JSONObject jsonObject = new JSONObject();
        try {
            // The rejection body carries only the order number and cancelReason; cancelReason must
            // be set before this runs.
            jsonObject.put("OrderNumber",orderList.get(0).getOrderNumber());
            jsonObject.put("Reason",cancelReason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RejectedOrderCallback handles the server reply.
        ApiClient.getInstance(getContext()).new ApiRequest(urlIs, jsonObject.toString(),
                new RejectedOrderCallback(this)).execute();
    }

    //show confirmation dialog for price confirm
    public void showConfirmPriceDialog() {
        // The confirm dialog quotes finalPrice in rupees. Continue goes on to the upload, and the
        // reject button asks for the reason the customer refuses the price.
        final Dialog errorDialog = new Dialog(getContext());
        // Drops the title bar so the layout's own text is the only heading.
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setCancelable(true);
        errorDialog.setContentView(R.layout.laptop_confirm_dialog);
        TextView text = errorDialog.findViewById(R.id.text_dialog);
        Button rejectButton = errorDialog.findViewById(R.id.reject_btn_dialog);
        Button continueButton = errorDialog.findViewById(R.id.continue_btn_dialog);
        text.setText("Are You Sure to Continue with "+ "\u20b9" +finalPrice+" Amount ?");
        // Each listener receives this fragment and the dialog, so it can close the dialog and
        // continue the flow.
        rejectButton.setOnClickListener(new PriceRejectClickListener(this, errorDialog));
        continueButton.setOnClickListener(new LaptopUploadClickListener(this, errorDialog));
        errorDialog.show();
    }

    //load order detail from server call back
    public void loadOrderDetails() {
        AppUtils.showProgress(getContext(), "Loading...");
        String urlIs = ApiUrls.ORDER_DETAILS;
        // Replaced with a fresh empty list before the request, so stale entries from an earlier
        // load cannot be read.
        orderList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The order is identified entirely by saved preferences: number, date, type and serial
            // number.
            jsonObject.put("OrderNo", AppUtils.getPreference(getContext(), "orderID"));
            jsonObject.put("OrderDate", AppUtils.getPreference(getContext(), "orDate"));
            jsonObject.put("OrderType", AppUtils.getPreference(getContext(), "orderType"));
            jsonObject.put("SerialNo", AppUtils.getPreference(getContext(), "Serial_no"));
            jsonObject.put("CallFor", AppUtils.callFor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OrderDetailsCallback receives this fragment to fill orderList and the views.
        ApiClient.getInstance(getContext()).new ApiRequest(urlIs, jsonObject.toString(),
                new OrderDetailsCallback(this)).execute();
    }

    //look status to send journey location
    public void verifyJourneyStarted() {
        // A journey counts as started only when both StartTime and TicketLead are saved.
        if (AppUtils.getPrefs(getContext()).contains("StartTime")
                && AppUtils.getPrefs(getContext()).contains("TicketLead")) {
            // The saved start position becomes the first point of the distance calculation.
            String initialLoc = AppUtils.getPreference(getContext(), "LATLNG");
            String startTime = AppUtils.getPreference(getContext(), "StartTime");
            recordLocation(initialLoc, startTime);
        }else {
            AppUtils.showCustomToast(getContext(),"Please Start Your Journey of this Ticket");
        }
    }

    //get laptop price for the selected values
    public void fetchPrice() {
        // Indicator shown while the price request runs; PriceCallback handles the reply.
        AppUtils.showProgress(getContext(), "Loading...");
        String urlIs = ApiUrls.LAPTOP_PRICE;
        JSONObject jsonObject = new JSONObject();
        try {
            // Model identity comes from the loaded order entry, and the condition answers come
            // from the issue fields.
            jsonObject.put("BrandId", orderList.get(0).getBrandId());
            jsonObject.put("SeriesId", orderList.get(0).getSeriesId());
            jsonObject.put("ProcessorId", orderList.get(0).getProcessorId());
            jsonObject.put("ScreenIssue", screenIssue);
            jsonObject.put("TouchpadIssue", touchpadIssue);
            jsonObject.put("KeyboardIssue", keyboardIssue);
            jsonObject.put("DVDDriveIssue", dvdDriveIssue);
            jsonObject.put("SpeakerIssue", speakerIssue);
            jsonObject.put("WifiIssue", wifiIssue);
            jsonObject.put("BatteryIssue", batteryIssue);
            jsonObject.put("NoCharger", noCharger);
            jsonObject.put("NoBill", noBill);
            jsonObject.put("Age", age);
            jsonObject.put("SmallScratches", smallScratches);
            jsonObject.put("BigScratches", bigScratches);
            jsonObject.put("Spot", spot);
            jsonObject.put("Damage", damage);
            jsonObject.put("AppVersion", "Android");
            // The customer's mobile number from the order is sent along with the answers.
            jsonObject.put("CustomerMobileNo", orderList.get(0).getMobileNo());
            jsonObject.put("HealthScore", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(getContext()).new ApiRequest(urlIs, jsonObject.toString(),
                new PriceCallback(this)).execute();
    }

    //show reject reason dialog
    public void showRejectReasonDialog() {
        final Dialog errorDialog = new Dialog(getContext());
        errorDialog.setContentView(R.layout.rejected_reason_buyback);
        // Not cancelable, so the dialog closes only through its submit or cancel button.
        errorDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only width, height and gravity change.
        layoutParams.copyFrom(errorDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        errorDialog.getWindow().setAttributes(layoutParams);
        RadioButton companyReasonRadio, customerReasonRadio;
        final Spinner optionsSpinner;
        final EditText editText;
        companyReasonRadio = errorDialog.findViewById(R.id.radio_reject_telvero);
        customerReasonRadio = errorDialog.findViewById(R.id.radio_reject_customer);
        optionsSpinner = errorDialog.findViewById(R.id.reject_reason_spinner_bb);
        editText = errorDialog.findViewById(R.id.reject_reason_et);
        Button submitButton = errorDialog.findViewById(R.id.submit_reason_bb);
        Button cancelButton = errorDialog.findViewById(R.id.cancel_reason_bb);
        // The reason spinner starts hidden; both radio listeners receive it to control it.
        optionsSpinner.setVisibility(View.GONE);
        // Each radio listener also gets the other radio button, so choosing one side can affect
        // the other.
        companyReasonRadio.setOnCheckedChangeListener(new RejectedByCompanyListener(this, customerReasonRadio, optionsSpinner));
        customerReasonRadio.setOnCheckedChangeListener(new RejectedByCustomerListener(this, companyReasonRadio, optionsSpinner));
        // The submit listener receives the free-text field along with the dialog.
        submitButton.setOnClickListener(new RejectSubmitListener(this,editText, errorDialog));
        cancelButton.setOnClickListener(new RejectCancelListener(this, errorDialog));
        errorDialog.show();
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // One handler serves the two status checkboxes and all eleven toggles, so cases are
        // matched by view id.
        int id = compoundButton.getId();
        switch (id) {
            case R.id.received_check_box:
                // Marking the order received needs a started journey, meaning both StartTime and
                // TicketLead are saved.
                if (AppUtils.getPrefs(getContext()).contains("StartTime")
                        && AppUtils.getPrefs(getContext()).contains("TicketLead")) {
                    String lead = AppUtils.getPreference(getContext(), "TicketLead");
                    // For example, parts "A", "B" and "C" give "A@B@C", which must match
                    // TicketLead ignoring case.
                    String ticketID = ticketKeyPart1 + "@" + ticketKeyPart2 + "@" + ticketKeyPart3;
                    if (lead.equalsIgnoreCase(ticketID)) {
                        if (receivedCheckBox.isChecked()) {
                            // Unchecking the other box re-enters this method for that box, which
                            // sets journeyStatus to "". The assignment on the next line comes
                            // after it, so "Received" is the value that stays.
                            rejectedCheckBox.setChecked(false);
                            journeyStatus = "Received";
                        } else {
                            journeyStatus = "";
                        }
                    } else {
                        // Undoes the user's tap so the box cannot stay checked for a journey that
                        // belongs to another ticket.
                        receivedCheckBox.setChecked(false);
                        journeyStatus = "";
                        AppUtils.showCustomToast(getContext(), "Please Start Your Journey of this Ticket");
                    }
                }else {
                    receivedCheckBox.setChecked(false);
                    journeyStatus = "";
                    AppUtils.showCustomToast(getContext(), "Please Start Your Journey of the Ticket");
                }
                break;
            case R.id.rejected_check_box:
                if (AppUtils.getPrefs(getContext()).contains("StartTime")
                        && AppUtils.getPrefs(getContext()).contains("TicketLead")) {
                    String lead = AppUtils.getPreference(getContext(), "TicketLead");
                    String ticketID = ticketKeyPart1 + "@" + ticketKeyPart2 + "@" + ticketKeyPart3;
                    if (lead.equalsIgnoreCase(ticketID)) {
                        // Mirrors the received case: checking this box clears the received box
                        // first, then sets "Rejected".
                        if (rejectedCheckBox.isChecked()) {
                            receivedCheckBox.setChecked(false);
                            journeyStatus = "Rejected";
                        } else {
                            journeyStatus = "";
                        }
                    } else {
                        rejectedCheckBox.setChecked(false);
                        journeyStatus = "";
                        AppUtils.showCustomToast(getContext(), "Please Start Your Journey of this Ticket");
                    }
                }else {
                    rejectedCheckBox.setChecked(false);
                    journeyStatus = "";
                    AppUtils.showCustomToast(getContext(), "Please Start Your Journey of this Ticket");
                }

                break;
            // Each toggle writes "N" when checked and "Y" when unchecked into its own issue field.
            case R.id.cd_drive_toggle:
                dvdDriveIssue = refreshToggleResult(cdDriveToggle);
                break;
            case R.id.speaker_toggle:
                speakerIssue = refreshToggleResult(speakerToggle);
                break;
            case R.id.wifi_toggle:
                wifiIssue = refreshToggleResult(wifiToggle);
                break;
            case R.id.battery_toggle:
                batteryIssue = refreshToggleResult(batteryToggle);
                break;
            case R.id.keyboard_toggle:
                keyboardIssue = refreshToggleResult(keyboardToggle);
                break;
            case R.id.touchpad_toggle:
                touchpadIssue = refreshToggleResult(touchpadToggle);
                break;
            case R.id.screen_toggle:
                screenIssue = refreshToggleResult(screenToggle);
                break;
            // Breakage and patch use the reject variant, which differs only in the red-tick
            // background.
            case R.id.breake_toggle:
                damage = refreshRejectResult(breakageToggle);
                break;
            case R.id.patch_toggle:
                spot = refreshRejectResult(patchToggle);
                break;
            case R.id.charger_toggle:
                noCharger = refreshToggleResult(chargerToggle);
                break;
            case R.id.bill_toggle:
                noBill = refreshToggleResult(billToggle);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.get_price_btn:
                // The price is refused while the age spinner still shows its "Select Age" label.
                if (!age.equals("Select Age")) {
                    if (AppUtils.requireInternet(getContext())) {
                        fetchPrice();
                    }else {
                        AppUtils.showCustomToast(getContext(), "Internet Not Connect !");
                    }
                } else {
                    AppUtils.showCustomToast(getContext(), "Select Laptop Age");
                }
                break;
            case R.id.laptop_save_btn:
                // Expects payablePriceText to hold a plain integer string.
                finalPrice = Integer.parseInt(payablePriceText.getText().toString());
                if (journeyStatus.equals("Received")) {
                    // A received order needs a price fetched after the last change to the answers.
                    if (priceChecked == true) {
                        showConfirmPriceDialog();
                    } else {
                        AppUtils.showMessageDialog(getContext(), "Get Re-Check Price", false);
                        // Unchecking received runs onCheckedChanged, and the status is also
                        // cleared here directly.
                        receivedCheckBox.setChecked(false);
                        journeyStatus = "";
                    }
                } else if (journeyStatus.equals("Rejected")) {
                    // Rejection is allowed only at a price of 0; any other price is refused and
                    // the rejected box is cleared.
                    if (finalPrice == 0) {
                        showRejectReasonDialog();
                    } else {
                        AppUtils.showMessageDialog(getContext(), "Not Able To Reject From Here", false);
                        rejectedCheckBox.setChecked(false);
                        journeyStatus = "";
                    }
                } else {
                    // Shown when neither status checkbox is set.
                    AppUtils.showMessageDialog(getContext(), "Please Select Status", false);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Any spinner change invalidates the fetched price.
        priceChecked = false;
        // Both spinners are read on every callback, whichever one fired, so age and the scratch
        // flags always match the current selections.
        age = ageSpinner.getSelectedItem().toString();
        String scratch = scratchSpinner.getSelectedItem().toString();
        // "No" gives N/N and "Big" gives big "Y" with small "N"; any other label gives small "Y"
        // with big "N".
        if (scratch.equals("No")) {
            bigScratches = "N";
            smallScratches = "N";
        } else if (scratch.equals("Big")) {
            bigScratches = "Y";
            smallScratches = "N";
        } else {
            bigScratches = "N";
            smallScratches = "Y";
        }
    }

    /**
     * Left empty, so the previous age and scratch values stay in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
