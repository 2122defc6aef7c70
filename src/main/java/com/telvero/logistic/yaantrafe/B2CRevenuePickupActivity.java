/*
 * Collects the pickup form for the first ticket in RepairOrderDetailFragment.ticketList and sends
 * it to the server together with journey data. onCreate pre-fills the form from that ticket, loads
 * the colour and state lists through ApiClient requests, and wires listeners that get this
 * activity and write into its public fields. onActivityResult stores the photo path returned for
 * each of six image slots. validateJourney checks the journey saved in preferences, then calls
 * calculateDistance, which works out the distance and calls submitPickup; submitPickup posts every
 * field, so those fields must be set before this chain runs.
 */
package com.telvero.logistic.yaantrafe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import Constants.AppUtils;
import api.ApiUrls;
import app.orders2.RepairOrderDetailFragment;
import service.ApiClient;
import service.BackgroundService;
import service.LocationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class B2CRevenuePickupActivity extends AppCompatActivity {

    EditText imeiEditText, batteryNoEditText, amountEditText, paymentTransactionEditText, emailEditText;

    Spinner colorSpinner, phoneConditionSpinner, stateSupplySpinner, paymentOptionSpinner;
    RadioButton cameraWorkingRadio, cameraNotWorkingRadio, paymentCashRadio, paymentInternetBankingRadio, paymentOnlineRadio;
    /**
     * Static, so code outside the instance can reach these fields; they hold the views of
     * whichever instance last ran onCreate.
     */
    public static EditText brandEditText, modelEditText;
    public static RecyclerView brandRecycler, modelRecycler;

    LinearLayout problemLayout, paymentOptionLayout;
    ImageView phoneImage1, phoneImage2, phoneImage3, phoneImage4, phoneImage5, phoneImage6;
    Button submitButton, cancelButton;
    /**
     * Set in onCreate from the ticket; an id of "0" leaves the matching text box empty, so the
     * user has to type that value.
     */
    public static String brandId = "", modelId = "";
    /**
     * Filled by onCreate, the listeners and the response handlers, and read together by
     * submitPickup; amounts start at "0", and the coordinates start at "0,0" so they always split
     * into two parts in calculateDistance.
     */
    public String brand = "", model = "", color = "", colorId = "", stateOfSupply = "", locationName = "", imei = "",
            batteryServiceNo = "", phoneCondition = "", problem = "", amount = "0", dealAmount = "0", paymentMode = "",
            paymentOption = "", paymentTransaction = "", finalStatus = "", remark = "", camera = "", emailId = "",
            startLatLng = "0,0", endLatLng = "0,0", startTime = "", endTime = "";
    TextView ticketIdText, amountText, problemText, subRemarkText;
    public Activity activity;
    /**
     * onActivityResult compares against these codes to choose which path field and image view to
     * update; slot 1 uses 1 and slot 6 uses 6.
     */
    int phoneImage1RequestCode = 1, phoneImage2RequestCode = 2, phoneImage3RequestCode = 3, phoneImage4RequestCode = 4, phoneImage5RequestCode = 5,
            phoneImage6RequestCode = 6;
    /**
     * Stay empty until a photo result arrives for that slot; submitPickup sends them as they are,
     * empty or not.
     */
    public String phoneImagePath1 = "", phoneImagePath2 = "", phoneImagePath3 = "", phoneImagePath4 = "", phoneImagePath5 = "", phoneImagePath6 = "";
    int lengthBeforeEdit = 0;
    boolean deleting = false;

    // load color list
    public void loadColors(Spinner colorSpinner) {
        // The new list and the spinner go to ColorResponseHandler, which works with the reply;
        // this request sends an empty parameter string.
        ArrayList colorList = new ArrayList<>();
        colorList.clear();
        String URL = ApiUrls.colorsUrl;
        String parameter = "";
        ApiClient.getInstance(activity).new ApiRequest(URL, parameter, new ColorResponseHandler(this, colorList, colorSpinner)).execute();
    }

    // load model list
    public void loadModels(String brand) {
        String URL = ApiUrls.modelsUrl;
        // The body holds only the brand name, for example {"BrandName":"X"}; if put fails, the
        // error is printed and the request still goes out.
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("BrandName", brand);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayList modelsList = new ArrayList<>();
        modelsList.clear();
        // The reply to the model list goes to BrandResponseHandler, with a fresh list.
        ApiClient.getInstance(activity).new ApiRequest(URL, parameters.toString(), new BrandResponseHandler(this, modelsList)).execute();
    }

    // load variants
    public void loadVariants(String brand, String model) {
        String URL = ApiUrls.variantsUrl;
        // Sends both brand and model names; the reply goes to ModelResponseHandler.
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("BrandName", brand);
            parameters.put("ModelName", model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayList modelsList = new ArrayList<>();
        modelsList.clear();
        ApiClient.getInstance(activity).new ApiRequest(URL, parameters.toString(), new ModelResponseHandler(this, modelsList)).execute();
    }

    // Submit Data to server
    public void submitPickup(String sLoc, String dLoc, String sTime, String eTime, String distance) {
        // The progress shown here is not dismissed anywhere in this method.
        AppUtils.showProgress(activity, "Loading...");
        String URL = ApiUrls.submitUrl;
        // Mixes saved preferences (empId, orderType, orderStatus), the first ticket's id and lead
        // number, the form fields and the journey arguments; ticketList must have at least one
        // entry, or get(0) throws.
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("EmpId", AppUtils.getPreference(activity, "empId"));
            parameters.put("TicketId", RepairOrderDetailFragment.ticketList.get(0).getTicketId());
            parameters.put("LeadNo", RepairOrderDetailFragment.ticketList.get(0).getLeadNo());
            parameters.put("OrderType", AppUtils.getPreference(activity, "orderType"));
            parameters.put("OrderStatus", AppUtils.getPreference(activity, "orderStatus"));
            parameters.put("Status", finalStatus);
            parameters.put("Remark", remark);
            parameters.put("Brand", brand);
            parameters.put("BrandId", brandId);
            parameters.put("Model", model);
            parameters.put("ModelId", modelId);
            parameters.put("Color", color);
            parameters.put("ColorId", colorId);
            parameters.put("IMEI", imei);
            parameters.put("BatteryServiceNo", batteryServiceNo);
            parameters.put("Camera", camera);
            parameters.put("PhoneCondition", phoneCondition);
            parameters.put("Problem", problem);
            parameters.put("Amount", amount);
            parameters.put("StateofSupply", stateOfSupply);
            parameters.put("PaymentMode", paymentMode);
            parameters.put("PaymentOption", paymentOption);
            parameters.put("PaymentTransaction", paymentTransaction);
            parameters.put("DealAmount", dealAmount);
            parameters.put("SourceLoc", sLoc);
            parameters.put("DestinationLoc", dLoc);
            parameters.put("StartTime", sTime);
            parameters.put("EndTime", eTime);
            parameters.put("EmailId", emailId);
            parameters.put("Distance", distance);
            parameters.put("PhoneImagePath1", phoneImagePath1);
            parameters.put("PhoneImagePath2", phoneImagePath2);
            parameters.put("PhoneImagePath3", phoneImagePath3);
            parameters.put("PhoneImagePath4", phoneImagePath4);
            parameters.put("PhoneImagePath5", phoneImagePath5);
            parameters.put("PhoneImagePath6", phoneImagePath6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All fields go as one JSON string, and SubmitResponseHandler handles the reply.
        ApiClient.getInstance(activity).new ApiRequest(URL, parameters.toString(), new SubmitResponseHandler(this)).execute();
    }

    // load states
    public void loadStates(Spinner statesSpinner) {
        // Shows progress before the request; StateResponseHandler gets the spinner and an empty
        // list to work with.
        AppUtils.showProgress(activity, "Loading...");
        ArrayList statesList = new ArrayList<>();
        statesList.clear();
        String URL = ApiUrls.statesUrl;
        String parameter = "";
        ApiClient.getInstance(activity).new ApiRequest(URL, parameter, new StateResponseHandler(this, statesList, statesSpinner)).execute();
    }

    // Calculate Distance
    public void calculateDistance() {
        // If no location is available, location is requested through GpsStatusCallback and nothing
        // is submitted in this call.
        LocationHelper locationHelper = new LocationHelper(activity);
        if (locationHelper.isLocationAvailable()) {
            // Stored as "lat,lng" text; for example 12.9 and 77.6 become "12.9,77.6".
            endLatLng = String.valueOf(locationHelper.getLatitude()) + "," + String.valueOf(locationHelper.getLongitude());
            // The time has the form day-month-year, then 24-hour time, then the AM/PM marker, all
            // joined by underscores.
            @SuppressLint("SimpleDateFormat") String sTime = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a").format(new Date());
            endTime = sTime;
            String distance;
            AppUtils.logError("LatLng 1: " + startLatLng + " @ " + startTime);
            AppUtils.logError("LatLng 2: " + endLatLng + " @ " + endTime);
            // Each coordinate string is split on its comma: part 0 is the latitude and part 1 the
            // longitude. startLatLng must hold a comma, or get(1) throws.
            Double lat1 = Double.valueOf(Arrays.asList(startLatLng.split(",")).get(0));
            Double long1 = Double.valueOf(Arrays.asList(startLatLng.split(",")).get(1));
            Double lat2 = Double.valueOf(Arrays.asList(endLatLng.split(",")).get(0));
            Double long2 = Double.valueOf(Arrays.asList(endLatLng.split(",")).get(1));
            AppUtils.logError("loc>> " + lat1 + "::" + long1 + "::" + lat2 + "::" + long2);
            BackgroundService backgroundService = new BackgroundService(activity);
            // If the tracking service is running, it is stopped and the distance comes from the
            // recorded points; otherwise the distance is a single straight leg from start to end.
            if(AppUtils.isServiceRunning(activity, backgroundService.getClass())) {
                stopService(new Intent(activity, backgroundService.getClass()));
                // The end point is appended as a one-entry map string, such as "{12.9=77.6}",
                // after a comma to the saved GeoPoints text. That combined text is saved back,
                // then passed to totalDistance.
                if (AppUtils.getPrefs(activity).contains("GeoPoints")) {
                    Map<Double, Double> geoPoints2 = new LinkedHashMap<>();
                    geoPoints2.put(lat2, long2);
                    String resultGeoP = AppUtils.getPreference(activity, "GeoPoints");
                    StringBuffer buffer = new StringBuffer(resultGeoP + ",").append(geoPoints2.toString());
                    AppUtils.savePreference(activity, "GeoPoints", buffer.toString());
                    AppUtils.logError("GeoPoints>> " + AppUtils.getPreference(activity, "GeoPoints"));
                    distance = AppUtils.totalDistance(AppUtils.getPreference(activity, "GeoPoints")) + "KM";
                    AppUtils.logError("Distance>> " + distance);
                } else {
                    // Builds the same "{lat=lng}" form from just the two points; for example "0,0"
                    // and "12.9,77.6" give "{0=0},{12.9=77.6}".
                    String locPoints = "{" + startLatLng.replaceAll(",", "=") + "},{" + endLatLng.replaceAll(",", "=") + "}";
                    AppUtils.logError("LocPoints>> " + locPoints);
                    distance = AppUtils.totalDistance(locPoints) + "KM";
                    AppUtils.logError("Distance>> " + distance);
                }
            }
            else {
                // In every branch the distance text is the number followed by "KM".
                distance = AppUtils.distanceInKm(lat1, long1, lat2, long2) + "KM";
                AppUtils.logError("distance>> " + distance);
            }
            // Sends the raw "lat,lng" strings and the saved start time along with the end time
            // just taken.
            submitPickup(startLatLng, endLatLng, startTime, endTime, distance);
        } else {
            locationHelper.requestLocation(new GpsStatusCallback(B2CRevenuePickupActivity.this));
        }
    }

    // Validate Journey
    public void validateJourney() {
        // A null IMEI becomes "", so the key below still has three parts.
        String leadKey = RepairOrderDetailFragment.ticketList.get(0).getImei() == null ? "" : RepairOrderDetailFragment.ticketList.get(0).getImei();
        // Needs both StartTime and TicketLead saved. The key has the form ticketId@leadNo@imei and
        // is compared ignoring case; ticket "T1", lead "L2" and no IMEI give "T1@L2@".
        if (AppUtils.getPrefs(activity).contains("StartTime") && AppUtils.getPrefs(activity).contains("TicketLead")) {
            if (AppUtils.getPreference(activity, "TicketLead").equalsIgnoreCase(RepairOrderDetailFragment.ticketList.get(0).getTicketId() + "@" + RepairOrderDetailFragment.ticketList.get(0).getLeadNo() + "@" + leadKey)) {
                // The start point and start time come from preferences, which calculateDistance
                // then reads from these fields.
                startLatLng = AppUtils.getPreference(activity, "LATLNG");
                startTime = AppUtils.getPreference(activity, "StartTime");
                calculateDistance();
            } else {
                // A journey saved for another ticket is cleared, so it has to be started again for
                // this ticket before submitting.
                AppUtils.removePreference(activity, "LATLNG");
                AppUtils.removePreference(activity, "TicketLead");
                AppUtils.removePreference(activity, "StartTime");
                AppUtils.showCustomToast(activity, "Please Start Your Journey of this Ticket Before Submit...");
            }
        } else {
            AppUtils.showCustomToast(activity, "Please Start Your Journey of this Ticket Before Submit...");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each block needs an OK result with the "result" extra equal to "1". The path then comes
        // from the "IMAGE_PATH" extra and Picasso loads it, with a progress placeholder and a
        // fallback drawable.
        if (requestCode == phoneImage1RequestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                phoneImagePath1 = data.getStringExtra("IMAGE_PATH");
                try {
                    // A load error is only printed; the path has already been stored and will
                    // still be submitted.
                    Picasso.with(activity).load(phoneImagePath1)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(phoneImage1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The next five blocks repeat the same steps for slots 2 to 6; the six codes differ, so
        // only one block matches any given result.
        if (requestCode == phoneImage2RequestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                phoneImagePath2 = data.getStringExtra("IMAGE_PATH");
                try {
                    Picasso.with(activity).load(phoneImagePath2)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(phoneImage2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (requestCode == phoneImage3RequestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                phoneImagePath3 = data.getStringExtra("IMAGE_PATH");
                try {
                    Picasso.with(activity).load(phoneImagePath3)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(phoneImage3);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (requestCode == phoneImage4RequestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                phoneImagePath4 = data.getStringExtra("IMAGE_PATH");
                try {
                    Picasso.with(activity).load(phoneImagePath4)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(phoneImage4);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (requestCode == phoneImage5RequestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                phoneImagePath5 = data.getStringExtra("IMAGE_PATH");
                try {
                    Picasso.with(activity).load(phoneImagePath5)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(phoneImage5);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (requestCode == phoneImage6RequestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                phoneImagePath6 = data.getStringExtra("IMAGE_PATH");
                try {
                    Picasso.with(activity).load(phoneImagePath6)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(phoneImage6);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns "0" with RESULT_CANCELED, the opposite of the "1" that the photo results check
        // for.
        Intent intent = new Intent();
        intent.putExtra("result", "0");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b2_crevenue_pickup);

        // Must be set before the load methods and listeners run, since they use this field as
        // their context.
        activity = B2CRevenuePickupActivity.this;

        ticketIdText = findViewById(R.id.d_ticket_id);
        amountText = findViewById(R.id.d_amount);
        brandEditText = findViewById(R.id.d_brand_et);
        modelEditText = findViewById(R.id.d_model_et);
        brandRecycler = findViewById(R.id.brand_recycler);
        modelRecycler = findViewById(R.id.model_recycler);
        colorSpinner = findViewById(R.id.d_color_spinner);
        imeiEditText = findViewById(R.id.d_imei_text);
        batteryNoEditText = findViewById(R.id.d_battery_no);
        cameraWorkingRadio = findViewById(R.id.d_cam_radio1);
        cameraNotWorkingRadio = findViewById(R.id.d_cam_radio2);
        phoneConditionSpinner = findViewById(R.id.d_phone_condition);
        problemLayout = findViewById(R.id.problem_layout);
        problemText = findViewById(R.id.d_problem_text);
        subRemarkText = findViewById(R.id.d_sub_remark_text);
        stateSupplySpinner = findViewById(R.id.d_state_supply_spinner);
        amountEditText = findViewById(R.id.d_amount_text);
        paymentOptionLayout = findViewById(R.id.payment_option_layout);
        paymentCashRadio = findViewById(R.id.d_pm_cash);
        paymentInternetBankingRadio = findViewById(R.id.d_pm_internet_banking);
        paymentOnlineRadio = findViewById(R.id.d_pm_online);
        paymentOptionSpinner = findViewById(R.id.payment_option);
        paymentTransactionEditText = findViewById(R.id.payment_transaction_no);
        emailEditText = findViewById(R.id.d_mail_id);
        phoneImage1 = findViewById(R.id.phone_img1);
        phoneImage2 = findViewById(R.id.phone_img2);
        phoneImage3 = findViewById(R.id.phone_img3);
        phoneImage4 = findViewById(R.id.phone_img4);
        phoneImage5 = findViewById(R.id.phone_img5);
        phoneImage6 = findViewById(R.id.phone_img6);
        submitButton = findViewById(R.id.form_submit_btn);
        cancelButton = findViewById(R.id.form_cancel_btn);

        // Sent later as the Status field of the submission.
        finalStatus = getIntent().getStringExtra("FinalStatus");
        // Needs a ticket at index 0, just as the rest of this method does.
        brand = RepairOrderDetailFragment.ticketList.get(0).getBrand();
        brandId = RepairOrderDetailFragment.ticketList.get(0).getBrandId();
        model = RepairOrderDetailFragment.ticketList.get(0).getModel();
        modelId = RepairOrderDetailFragment.ticketList.get(0).getModelId();

        paymentOptionLayout.setVisibility(View.GONE); // hide payment options
        ticketIdText.setText("Ticket Id : " + RepairOrderDetailFragment.ticketList.get(0).getTicketId());
        amountText.setText("Amount : " + RepairOrderDetailFragment.ticketList.get(0).getAmount());
        amountEditText.setText(RepairOrderDetailFragment.ticketList.get(0).getAmount());
        // An empty email on the ticket is replaced with a fixed placeholder address.
        emailEditText.setText(
                RepairOrderDetailFragment.ticketList.get(0).getEmail().isEmpty() ?
                        "no@email.com" : RepairOrderDetailFragment.ticketList.get(0).getEmail());

        // The known brand and model are shown only when their ids are not "0".
        brandEditText.setText(brandId.equals("0") ? "" : brand);
        modelEditText.setText(modelId.equals("0") ? "" : model);

        // The watchers are added after the pre-fill; setText would trigger them otherwise.
        brandEditText.addTextChangedListener(new BrandTextWatcher(B2CRevenuePickupActivity.this));
        modelEditText.addTextChangedListener(new ModelTextWatcher(B2CRevenuePickupActivity.this));
        // Hide - Show view
        if (RepairOrderDetailFragment.ticketList.get(0).getIssue().isEmpty()) {
            problemLayout.setVisibility(View.GONE);
        } else {
            problemLayout.setVisibility(View.VISIBLE);
            problemText.setText(RepairOrderDetailFragment.ticketList.get(0).getIssue());
        }
        // Without internet, no lists load and no listeners are set, so photo taps, submit and
        // cancel do nothing on this screen.
        if (AppUtils.requireInternet(activity)) {
            loadColors(colorSpinner);
            loadStates(stateSupplySpinner);

            cameraWorkingRadio.setOnCheckedChangeListener(new CameraYesListener(B2CRevenuePickupActivity.this));
            cameraNotWorkingRadio.setOnCheckedChangeListener(new CameraNoListener(B2CRevenuePickupActivity.this));
            // load phone condition
            ArrayAdapter<CharSequence> conditionAdapter = new ArrayAdapter<>(activity,
                    android.R.layout.simple_spinner_dropdown_item,
                    getResources().getStringArray(R.array.phone_condition_repair_b2c));
            conditionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            phoneConditionSpinner.setAdapter(conditionAdapter);
            phoneConditionSpinner.setOnItemSelectedListener(new ConditionSelectedListener(B2CRevenuePickupActivity.this));

            paymentCashRadio.setOnCheckedChangeListener(new PaymentCashListener(B2CRevenuePickupActivity.this));
            paymentInternetBankingRadio.setOnCheckedChangeListener(new InternetBankingListener(B2CRevenuePickupActivity.this));
            paymentOnlineRadio.setOnCheckedChangeListener(new OnlinePaymentListener(B2CRevenuePickupActivity.this));
            phoneImage1.setOnClickListener(new Phone1ProofClickListener(B2CRevenuePickupActivity.this));
            phoneImage2.setOnClickListener(new Phone2ProofClickListener(B2CRevenuePickupActivity.this));
            phoneImage3.setOnClickListener(new Phone3ProofClickListener(B2CRevenuePickupActivity.this));
            phoneImage4.setOnClickListener(new Phone4ProofClickListener(B2CRevenuePickupActivity.this));
            phoneImage5.setOnClickListener(new Phone5ProofClickListener(B2CRevenuePickupActivity.this));
            phoneImage6.setOnClickListener(new Phone6ProofClickListener(B2CRevenuePickupActivity.this));
            submitButton.setOnClickListener(new SubmitClickListener(B2CRevenuePickupActivity.this));
            cancelButton.setOnClickListener(new CancelClickListener(B2CRevenuePickupActivity.this));

        } else {
            AppUtils.showCustomToast(activity, "Internet Not Connect !");
        }
    }
}
