/*
 * Runs the last check before a phone pickup: three yes/no questions shown one after another, then
 * either a pickup confirmation or a reject dialog. Each answer is kept as a "Yes", "No" or empty
 * string, and the matching update method recolours the buttons, reveals the next question and
 * chooses whether Pickup Done or Reject is enabled. validateJourneyAndPickup needs a started
 * journey in preferences, calculateDistanceAndSubmit works out the distance travelled, and
 * submitOrder posts everything, with HomeRedirectCallback handling the reply. The rejecting flag
 * decides whether status and proof fields come from the reject dialog or from the launching
 * intent.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.telvero.logistic.yaantrafe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import service.ApiClient;
import service.BackgroundService;
import service.LocationHelper;

public class PcFinalCheckActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The three question rows: onCreate shows only the first, a "Yes" to the first reveals the
     * second, and a "Yes" to the second reveals the third.
     */
    LinearLayout phoneLockLayout,playStoreLockLayout,phoneFormatLayout ;
    Button phoneLockYesButton,phoneLockNoButton,playStoreLockYesButton,playStoreLockNoButton,phoneFormatYesButton,phoneFormatNoButton,pickupDoneButton,rejectButton ;
    /**
     * The answers are empty until a button is pressed and are sent unchanged in submitOrder;
     * orderStatus and reason reach the request only when rejecting is true.
     */
    String removedLock = "", removedICloudLock = "", phoneFormated = "",orderStatus="",reason="";
    ArrayList reasonList ;
    /**
     * Set to this in onCreate, so it is null before then; the helper callbacks reach the context
     * through this field.
     */
    Activity activity ;

    /**
     * Asks the reject-reasons API for the reasons that belong to the given status and passes the
     * reply, together with the spinner to fill, to RejectReasonsCallback, after a progress
     * indicator is shown.
     */
    public void loadReasons(int status,Spinner spinner) {
        AppUtils.showProgress(activity, "Loading...");
        String url = ApiUrls.rejectReasonsUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Rebuilt on each call so every load starts from only the "Select Reason" placeholder at
        // index 0, before the request is sent.
        reasonList = new ArrayList() ;
        reasonList.add(0,"Select Reason");
        ApiClient.getInstance(activity).new ApiRequest(url, jsonObject.toString(),
                new RejectReasonsCallback(this, spinner)).
                execute();
    }

    /**
     * loc1 is the journey start as "lat,lng" and loc1Time its timestamp, and the current fix
     * becomes the end point. Distance is chosen three ways: if the tracking service is running and
     * GeoPoints exists, the route is summed; if the service runs but there are no points, the two
     * end points are summed; if no service runs, the straight two-point distance is used. When
     * location is off, nothing is submitted, and the request result goes to GpsStateCallback with
     * the same start point and time.
     */
    public void calculateDistanceAndSubmit(String loc1,String loc1Time) {
        LocationHelper locationHelper = new LocationHelper(activity) ;
        if (locationHelper.isEnabled()){
            String loc2 = locationHelper.getLatitude()+","+locationHelper.getLongitude() ;
            // Day-month-year and time with an AM/PM marker, joined by underscores; this string is
            // sent as EndTime.
            String loc2Time = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a").format(new Date());
            AppUtils.logError("LatLng 1: "+loc1+" @ "+loc1Time) ;
            AppUtils.logError("LatLng 2: "+loc2+" @ "+loc2Time) ;
            // loc1 must be a non-null "lat,lng" string, or the split or the parse throws here
            // uncaught. For example, "12.97,77.59" gives latitude 12.97 and longitude 77.59.
            Double dLatitude = Double.valueOf(Arrays.asList(loc1.split(",")).get(0));
            Double dLongitude = Double.valueOf(Arrays.asList(loc1.split(",")).get(1));
            Double lat = Double.valueOf(Arrays.asList(loc2.split(",")).get(0));
            Double lng = Double.valueOf(Arrays.asList(loc2.split(",")).get(1));
            AppUtils.logError("loc>> "+dLatitude+"::"+dLongitude+"::"+lat+"::"+lng) ;
            new BackgroundService(activity);
            String distance;
            // When the tracking service is running, it is stopped before totalling, so this call
            // also ends the tracking.
            if (AppUtils.isServiceRunning(activity,BackgroundService.class)){
                stopService(new Intent(activity, BackgroundService.class));
                if (AppUtils.getPrefs(activity).contains("GeoPoints")){
                    LinkedHashMap<Double,Double> mapPrev = new LinkedHashMap<>();
                    // The end point becomes a one-entry map string such as {12.98=77.6}, and it is
                    // appended after a comma to the stored GeoPoints. The saved route then ends at
                    // the pickup location before totalDistance parses it.
                    mapPrev.put(lat,lng) ;
                    String jsonPrev = AppUtils.getPreference(activity,"GeoPoints") ;
                    StringBuffer stringBufferPrev = new StringBuffer(jsonPrev +",").append(mapPrev.toString()) ;
                    AppUtils.savePreference(activity,"GeoPoints",stringBufferPrev.toString());
                    AppUtils.logError("GeoPoints>> "+AppUtils.getPreference(activity,"GeoPoints"));
                    distance = AppUtils.totalDistance(AppUtils.getPreference(activity, "GeoPoints"))+"KM" ;
                    AppUtils.logError("Distance>> "+distance) ;
                }else {
                    // Builds the same map-style form from just the two ends, so "12.97,77.59" and
                    // "12.98,77.6" become "{12.97=77.59},{12.98=77.6}".
                    String loc = "{"+loc1.replaceAll(",","=")+"},"+"{"+loc2.replaceAll(",","=")+"}" ;
                    AppUtils.logError("LocPoints>> "+loc) ;
                    distance = AppUtils.totalDistance(loc)+"KM";
                    AppUtils.logError("Distance>> "+distance) ;
                }
            }else {
                // "KM" is appended as text in all three branches, so Distance is sent as a string
                // such as "3.2KM" rather than as a number.
                distance = AppUtils.distanceInKm(dLatitude, dLongitude, lat, lng)+"KM";
                AppUtils.logError("distance>> "+distance) ;
            }
            submitOrder(loc1, loc2, loc1Time, loc2Time, distance);
        } else {
            locationHelper.requestLocation(new GpsStateCallback(this, loc1, loc1Time));
        }
    }

    /**
     * Posts the order update with loc1 and loc2 as source and destination and the given times and
     * distance text. The customer, order, IMEI and payment fields come from the launching intent's
     * extras. A missing extra reads as null, and JSONObject.put with a null value leaves that key
     * out of the request.
     */
    public void submitOrder(String loc1,String loc2,String loc1Time,String loc2Time,String distance) {
        AppUtils.showProgress(activity, "Please Wait...");
        String url = ApiUrls.updateOrderUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", getIntent().getStringExtra("CustomerId"));
            jsonObject.put("EmpCode",AppUtils.getPreference(activity,"empId")) ;
            jsonObject.put("OrderNo", getIntent().getStringExtra("OrderNumber"));
            jsonObject.put("ImeiNo", getIntent().getStringExtra("IMEI"));
            jsonObject.put("Amount", getIntent().getStringExtra("CollectionPrice"));
            jsonObject.put("PaymentMode", getIntent().getStringExtra("PaymentMode"));
            jsonObject.put("Application", getIntent().getStringExtra("Application"));
            jsonObject.put("PayableType", getIntent().getStringExtra("PayableType"));
            jsonObject.put("SourceLoc", loc1);
            jsonObject.put("DestinationLoc", loc2);
            jsonObject.put("StartTime", loc1Time);
            jsonObject.put("EndTime", loc2Time);
            jsonObject.put("Distance", distance);
            jsonObject.put("RemovedLock", removedLock);
            jsonObject.put("RemovedICloudLock", removedICloudLock);
            jsonObject.put("PhoneFormated", phoneFormated);

            // When rejecting, status and reason come from the dialog fields and every proof and
            // image path is sent empty; otherwise all of them come from intent extras.
            if (rejecting) {
                jsonObject.put("OrderStatus", orderStatus);
                jsonObject.put("Reason", reason);
                jsonObject.put("IDProof", "");
                jsonObject.put("IDProofPath", "");
                jsonObject.put("AddressProof", "");
                jsonObject.put("AddressProofPath", "");
                jsonObject.put("SignaturePath", "");
                jsonObject.put("BillFilePath", "");
                jsonObject.put("FrontImgPath", "");
                jsonObject.put("BackImgPath", "");
                jsonObject.put("RightImgPath", "");
                jsonObject.put("LeftImgPath", "");
                jsonObject.put("TopImgPath", "");
                jsonObject.put("BottomImgPath", "");
            } else {
                jsonObject.put("OrderStatus", getIntent().getStringExtra("OrderStatus"));
                jsonObject.put("Reason", getIntent().getStringExtra("RejectReason"));
                jsonObject.put("IDProof", getIntent().getStringExtra("IdProof"));
                jsonObject.put("IDProofPath", getIntent().getStringExtra("IdProofPath"));
                jsonObject.put("AddressProof", getIntent().getStringExtra("AddressProof"));
                jsonObject.put("AddressProofPath", getIntent().getStringExtra("AddressProofPath"));
                // The intent extra names differ from the JSON keys: SignatureProofPath feeds
                // SignaturePath and BillProofPath feeds BillFilePath.
                jsonObject.put("SignaturePath", getIntent().getStringExtra("SignatureProofPath"));
                jsonObject.put("BillFilePath", getIntent().getStringExtra("BillProofPath"));
                // DeviceImgPath1 to DeviceImgPath6 map in order to the front, back, right, left,
                // top and bottom image paths.
                jsonObject.put("FrontImgPath", getIntent().getStringExtra("DeviceImgPath1"));
                jsonObject.put("BackImgPath", getIntent().getStringExtra("DeviceImgPath2"));
                jsonObject.put("RightImgPath", getIntent().getStringExtra("DeviceImgPath3"));
                jsonObject.put("LeftImgPath", getIntent().getStringExtra("DeviceImgPath4"));
                jsonObject.put("TopImgPath", getIntent().getStringExtra("DeviceImgPath5"));
                jsonObject.put("BottomImgPath", getIntent().getStringExtra("DeviceImgPath6"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // HomeRedirectCallback receives the reply and dismisses the progress indicator shown at
        // the start of this method.
        ApiClient.getInstance(activity).new ApiRequest(url, jsonObject.toString(),
                new HomeRedirectCallback(this)).
                execute();

    }

    /**
     * Called after the first answer changes. If all three answers are already "Yes", Pickup Done
     * is enabled and Reject disabled. Otherwise both later answers are reset to empty and their
     * buttons uncoloured, so changing the first answer forces the later questions to be answered
     * again.
     */
    public void updatePhoneLockButtons(){
        if (removedLock.equals("Yes")&&removedICloudLock.equals("Yes")&&phoneFormated.equals("Yes")){
            pickupDoneButton.setEnabled(true);
            pickupDoneButton.setTextColor(getResources().getColor(R.color.text_color_white));
            pickupDoneButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            rejectButton.setEnabled(false);
            rejectButton.setTextColor(getResources().getColor(R.color.light_brown));
            rejectButton.setBackgroundColor(getResources().getColor(R.color.background_color));

        }else{
            pickupDoneButton.setEnabled(false);
            pickupDoneButton.setTextColor(getResources().getColor(R.color.light_brown));
            pickupDoneButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            removedICloudLock = "";
            phoneFormated = "";
            playStoreLockYesButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            playStoreLockNoButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            playStoreLockYesButton.setTextColor(getResources().getColor(R.color.text_color_black));
            playStoreLockNoButton.setTextColor(getResources().getColor(R.color.text_color_black));
            phoneFormatYesButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            phoneFormatNoButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            phoneFormatYesButton.setTextColor(getResources().getColor(R.color.text_color_black));
            phoneFormatNoButton.setTextColor(getResources().getColor(R.color.text_color_black));
            // A "Yes" highlights Yes in green, shows the second question, hides the third and
            // keeps Reject off. A "No" highlights No in red, hides both later questions and
            // enables Reject.
            if (removedLock.equals("Yes")){
                phoneLockYesButton.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                phoneLockNoButton.setBackgroundColor(getResources().getColor(R.color.background_color));
                phoneLockYesButton.setTextColor(getResources().getColor(R.color.text_color_white));
                phoneLockNoButton.setTextColor(getResources().getColor(R.color.text_color_black));
                playStoreLockLayout.setVisibility(View.VISIBLE);
                phoneFormatLayout.setVisibility(View.GONE);
                rejectButton.setEnabled(false);
                rejectButton.setTextColor(getResources().getColor(R.color.light_brown));
                rejectButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            }else {
                phoneLockYesButton.setBackgroundColor(getResources().getColor(R.color.background_color));
                phoneLockNoButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
                phoneLockYesButton.setTextColor(getResources().getColor(R.color.text_color_black));
                phoneLockNoButton.setTextColor(getResources().getColor(R.color.text_color_white));
                playStoreLockLayout.setVisibility(View.GONE);
                phoneFormatLayout.setVisibility(View.GONE);
                rejectButton.setEnabled(true);
                rejectButton.setTextColor(getResources().getColor(R.color.text_color_white));
                rejectButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
            }
        }
    }

    /**
     * Follows the same pattern for the second answer, but anything short of all "Yes" clears only
     * the format answer, leaving the first answer as it is.
     */
    public void updatePlayStoreLockButtons(){
        if (removedLock.equals("Yes")&&removedICloudLock.equals("Yes")&&phoneFormated.equals("Yes")){
            pickupDoneButton.setEnabled(true);
            pickupDoneButton.setTextColor(getResources().getColor(R.color.text_color_white));
            pickupDoneButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            rejectButton.setEnabled(false);
            rejectButton.setTextColor(getResources().getColor(R.color.light_brown));
            rejectButton.setBackgroundColor(getResources().getColor(R.color.background_color));

        }else{
            pickupDoneButton.setEnabled(false);
            pickupDoneButton.setTextColor(getResources().getColor(R.color.light_brown));
            pickupDoneButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            phoneFormated = "";
            phoneFormatYesButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            phoneFormatNoButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            phoneFormatYesButton.setTextColor(getResources().getColor(R.color.text_color_black));
            phoneFormatNoButton.setTextColor(getResources().getColor(R.color.text_color_black));
            // A "Yes" here reveals the format question and keeps Reject off, while a "No" hides it
            // and enables Reject.
            if (removedICloudLock.equals("Yes")){
                playStoreLockYesButton.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                playStoreLockNoButton.setBackgroundColor(getResources().getColor(R.color.background_color));
                playStoreLockYesButton.setTextColor(getResources().getColor(R.color.text_color_white));
                playStoreLockNoButton.setTextColor(getResources().getColor(R.color.text_color_black));
                phoneFormatLayout.setVisibility(View.VISIBLE);
                rejectButton.setEnabled(false);
                rejectButton.setTextColor(getResources().getColor(R.color.light_brown));
                rejectButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            }else {
                playStoreLockYesButton.setBackgroundColor(getResources().getColor(R.color.background_color));
                playStoreLockNoButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
                playStoreLockYesButton.setTextColor(getResources().getColor(R.color.text_color_black));
                playStoreLockNoButton.setTextColor(getResources().getColor(R.color.text_color_white));
                phoneFormatLayout.setVisibility(View.GONE);
                rejectButton.setEnabled(true);
                rejectButton.setTextColor(getResources().getColor(R.color.text_color_white));
                rejectButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
            }
        }
    }

    /**
     * Handles the last question and clears no answer. Pickup Done is enabled only with all three
     * "Yes", and a "No" here turns on Reject in red.
     */
    public void updatePhoneFormatButtons(){
        if (removedLock.equals("Yes")&&removedICloudLock.equals("Yes")&&phoneFormated.equals("Yes")){
            pickupDoneButton.setEnabled(true);
            pickupDoneButton.setTextColor(getResources().getColor(R.color.text_color_white));
            pickupDoneButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            rejectButton.setEnabled(false);
            rejectButton.setTextColor(getResources().getColor(R.color.light_brown));
            rejectButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            phoneFormatYesButton.setBackgroundColor(getResources().getColor(R.color.colorGreen));
            phoneFormatNoButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            phoneFormatYesButton.setTextColor(getResources().getColor(R.color.text_color_white));
            phoneFormatNoButton.setTextColor(getResources().getColor(R.color.text_color_black));

        }else{
            pickupDoneButton.setEnabled(false);
            pickupDoneButton.setTextColor(getResources().getColor(R.color.light_brown));
            pickupDoneButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            // Reaching this branch with "Yes" means an earlier answer is not "Yes", so Pickup Done
            // stays off even though this answer is highlighted.
            if (phoneFormated.equals("Yes")){
                phoneFormatYesButton.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                phoneFormatNoButton.setBackgroundColor(getResources().getColor(R.color.background_color));
                phoneFormatYesButton.setTextColor(getResources().getColor(R.color.text_color_white));
                phoneFormatNoButton.setTextColor(getResources().getColor(R.color.text_color_black));
                rejectButton.setEnabled(false);
                rejectButton.setTextColor(getResources().getColor(R.color.light_brown));
                rejectButton.setBackgroundColor(getResources().getColor(R.color.background_color));
            }else {
                phoneFormatYesButton.setBackgroundColor(getResources().getColor(R.color.background_color));
                phoneFormatNoButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
                phoneFormatYesButton.setTextColor(getResources().getColor(R.color.text_color_black));
                phoneFormatNoButton.setTextColor(getResources().getColor(R.color.text_color_white));
                rejectButton.setEnabled(true);
                rejectButton.setTextColor(getResources().getColor(R.color.text_color_white));
                rejectButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each answer button stores its value before calling its update method, because the update
        // methods read the fields rather than the view.
        switch (v.getId()){
            case R.id.phone_lock_yes_btn:
                removedLock = "Yes";
                updatePhoneLockButtons();
                break;
            case R.id.phone_lock_no_btn:
                removedLock = "No";
                updatePhoneLockButtons();
                break;
            case R.id.playstore_lock_yes_btn:
                removedICloudLock = "Yes";
                updatePlayStoreLockButtons();
                break;
            case R.id.playstore_lock_no_btn:
                removedICloudLock = "No";
                updatePlayStoreLockButtons();
                break;
            case R.id.phone_format_yes_btn:
                phoneFormated = "Yes";
                updatePhoneFormatButtons();
                break;
            case R.id.phone_format_no_btn:
                phoneFormated = "No";
                updatePhoneFormatButtons();
                break;
            // The current answers are logged before the connectivity check, and the reject dialog
            // opens only when requireInternet passes.
            case R.id.btn_reject:
                AppUtils.logError("PcFinal>> "+removedLock+":"+removedICloudLock+":"+phoneFormated) ;
                if (AppUtils.requireInternet(activity)) {
                    showRejectDialog();
                }else {
                    AppUtils.showCustomToast(activity,"Internet Not Connect !");
                }
                break;
            // Pickup Done likewise opens the confirmation dialog only when requireInternet passes.
            case R.id.pickup_done_btn:
                AppUtils.logError("PcFinal>> "+removedLock+":"+removedICloudLock+":"+phoneFormated) ;
                if (AppUtils.requireInternet(activity)) {
                    showConfirmationDialog();
                }else {
                    AppUtils.showCustomToast(activity,"Internet Not Connect !");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_final_check);
        // activity must be set before any click can run, since every handler and helper in this
        // screen reads it.
        activity = this ;
        phoneLockLayout = (LinearLayout) findViewById(R.id.phone_lock_layout);
        playStoreLockLayout = (LinearLayout) findViewById(R.id.playstore_lock_layout);
        phoneFormatLayout = (LinearLayout) findViewById(R.id.phone_format_layout);
        phoneLockYesButton = (Button) findViewById(R.id.phone_lock_yes_btn);
        phoneLockNoButton = (Button) findViewById(R.id.phone_lock_no_btn);
        playStoreLockYesButton = (Button) findViewById(R.id.playstore_lock_yes_btn);
        playStoreLockNoButton = (Button) findViewById(R.id.playstore_lock_no_btn);
        phoneFormatYesButton = (Button) findViewById(R.id.phone_format_yes_btn);
        phoneFormatNoButton = (Button) findViewById(R.id.phone_format_no_btn);
        pickupDoneButton = (Button) findViewById(R.id.pickup_done_btn);
        rejectButton = (Button) findViewById(R.id.btn_reject);
        phoneLockYesButton.setOnClickListener(this);
        phoneLockNoButton.setOnClickListener(this);
        playStoreLockYesButton.setOnClickListener(this);
        playStoreLockNoButton.setOnClickListener(this);
        phoneFormatYesButton.setOnClickListener(this);
        phoneFormatNoButton.setOnClickListener(this);
        pickupDoneButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        // Only the first question is visible at start, and the others appear through the update
        // methods as answers become "Yes".
        phoneLockLayout.setVisibility(View.VISIBLE);
        playStoreLockLayout.setVisibility(View.GONE);
        phoneFormatLayout.setVisibility(View.GONE);
    }

    /**
     * The confirmation dialog's save button is wired to PickupConfirmClickListener, which receives
     * this activity and the dialog.
     */
    public void showConfirmationDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.confirmation_dialog);
        Button saveButton = (Button) dialog.findViewById(R.id.save);
        saveButton.setOnClickListener(new PickupConfirmClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Decides which branch submitOrder takes; it defaults to false, so a pickup submit uses the
     * intent's status and proof fields.
     */
    boolean rejecting = false;

    /**
     * Needs both StartTime and TicketLead in preferences; the start point comes from LATLNG and
     * the start time from StartTime. After a "101" reply HomeRedirectCallback removes these keys,
     * so another submit needs a newly started journey.
     */
    public void validateJourneyAndPickup () {
        if (AppUtils.getPrefs(activity).contains("StartTime") && AppUtils.getPrefs(activity).contains("TicketLead")) {
            calculateDistanceAndSubmit(AppUtils.getPreference(activity,"LATLNG"), AppUtils.getPreference(activity, "StartTime"));
        } else {
            AppUtils.showCustomToast(activity, "Please Start Your Journey of this Ticket");
        }
    }

    /**
     * Builds the reject dialog, which cannot be cancelled with Back or by tapping outside; it
     * closes only through its cancel and submit listeners.
     */
    public void showRejectDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.rejected_reason_buyback);
        dialog.setCancelable(false);

        //Make sure dialog output occupy much of the screen area
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams() ;
        // copyFrom keeps the window's other attributes while only the width, height and gravity
        // below are changed.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER ;
        dialog.getWindow().setAttributes(layoutParams);

        RadioButton rejectCompanyRadio = (RadioButton) dialog.findViewById(R.id.radio_reject_telvero);
        RadioButton rejectCustmerRadio = (RadioButton) dialog.findViewById(R.id.radio_reject_customer);
        Spinner reasonSpinner = (Spinner) dialog.findViewById(R.id.reject_reason_spinner_bb);
        EditText reasonEdittext = (EditText) dialog.findViewById(R.id.reject_reason_et);
        Button submitReasonButton = (Button) dialog.findViewById(R.id.submit_reason_bb);
        Button cancelReasonButton = (Button) dialog.findViewById(R.id.cancel_reason_bb);
        submitReasonButton.setText("Reject");
        // The reason spinner starts hidden and is handed to both radio listeners together with the
        // opposite radio button.
        reasonSpinner.setVisibility(View.GONE);

        rejectCompanyRadio.setOnCheckedChangeListener(new RejectByTelveroCheckListener(this, rejectCustmerRadio, reasonSpinner));
        rejectCustmerRadio.setOnCheckedChangeListener(new RejectByCustomerCheckListener(this, rejectCompanyRadio, reasonSpinner));
        reasonSpinner.setOnItemSelectedListener(new RejectReasonSelectedListener(this, reasonEdittext));
        cancelReasonButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
        // The submit listener receives the free-text reason field and the dialog, and the
        // spinner's selection listener also receives that text field.
        submitReasonButton.setOnClickListener(new RejectSubmitClickListener(this, reasonEdittext, dialog));

        dialog.show();

    }
}
