/*
 * Drives the document-upload step for one order: a signature, an ID proof, an address proof, an
 * optional bill and six device images, each gathered by another screen and reported back through
 * onActivityResult. Each successful result stores its image path, shows a preview and sets a done
 * flag, and the five flags together decide when the next button appears, which then hands every
 * path and order extra to PcFinalCheckActivity. A separate branch, validateJourneyStart,
 * calculateDistanceAndSubmit and submitOrder, reads the stored journey start, measures the
 * distance travelled and posts an order update. showRejectDialog and loadReasons build the reject
 * dialog and fill its reason list from the server. Button, dialog and bottom-sheet events go to
 * listener classes that take this activity as their first argument and call back into these
 * methods and fields.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telvero.logistic.yaantrafe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import service.ApiClient;
import service.BackgroundService;
import service.LocationHelper;

public class PcDocActivity extends AppCompatActivity {
    CoordinatorLayout coordinatorLayout;
    /**
     * Static, so the single instance is shared by every PcDocActivity and reachable without a
     * reference to it; a later onCreate replaces it, and onDestroy lets it go.
     */
    public static BottomSheetBehavior bottomSheetBehavior;
    RecyclerView recyclerView;
    /**
     * Both point at this activity from the start of onCreate, and every helper, request and
     * Picasso call goes through them, so nothing here may run before onCreate.
     */
    Activity activity;
    Context context;
    /**
     * onActivityResult picks the finished step by matching the returned request code against
     * these, so each value must stay distinct; for example 123 selects the signature block and 124
     * the ID proof block.
     */
    int signRequestCode=123, idProofRequestCode=124, addressProofRequestCode=125, billRequestCode=126, deviceImgRequestCode=127;
    /**
     * Each preview container stays hidden until its step returns success, and the device result
     * shows all six at once.
     */
    RelativeLayout idProofLayout, signLayout, addressProofLayout, deviceImg1Layout, deviceImg2Layout, deviceImg3Layout, deviceImg4Layout, deviceImg5Layout, deviceImg6Layout, billLayout;
    /**
     * The next button appears only when all five are true; billDone starts true whenever the order
     * needs no bill, so a missing bill step never holds it back.
     */
    boolean signDone=false, idProofDone=false, addressProofDone=false, billDone=false, deviceImgDone=false;
    ImageView idProofImage, addressProofImage, signImage, billImage, deviceImage1, deviceImage2, deviceImage3, deviceImage4, deviceImage5, deviceImage6, closeButton;
    Button signUploadButton, addressProofButton, idProofButton, billButton, deviceImgButton, nextButton, rejectButton;
    LinearLayout billContainer, deviceContainer;
    TextView deviceImageText;
    int permissionRequestCode=1;
    /**
     * Rebuilt by each loadReasons call with the placeholder "Select Reason" at index 0, so real
     * reasons start at index 1.
     */
    ArrayList reasonList;
    /**
     * These start as empty strings rather than null, so openFinalCheck forwards "" for any step
     * not yet done; a result whose intent lacks the key replaces the value with null.
     */
    String orderStatus = "", rejectReason = "", idProofType = "", idProofPath="", addressProofType="", addressProofPath="", signPath="", billPath="", devicePath1="", devicePath2="", devicePath3="", devicePath4="", devicePath5="", devicePath6="";

    /**
     * Posts {"Status": code} to the reason-list endpoint and gives the spinner to
     * ReasonListListener. The list is reset before the request goes out, so repeated calls never
     * pile up old reasons, and the progress dialog opened here stays up until the response path
     * closes it.
     */
    public void loadReasons(int code, final Spinner reasonSpinner){
        AppUtils.showProgress(activity, "Loading...");
        String url = ApiUrls.REASON_LIST;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Status", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reasonList = new ArrayList();
        reasonList.add(0, "Select Reason");
        ApiClient.getInstance(activity).new ApiRequest(url, jsonObject.toString(), new ReasonListListener(this, reasonSpinner)).execute();
    }

    /**
     * Asks the server for the proof options; PcProofListCallback shows those of proofType in the
     * bottom sheet.
     */
    void fetchUploadConfig(final String proofType) {
        AppUtils.showProgress(activity, "Loading...");
        String url = ApiUrls.APP_VERSION;
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries this fixed version string, whatever build is installed, and the
            // reply is read by PcProofListCallback for the proof options rather than for a version
            // check.
            jsonObject.put("AppVersion", "Android 2.7");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(activity).new ApiRequest(url, jsonObject.toString(), new PcProofListCallback(this, proofType)).execute();
    }

    /**
     * Both points are "lat,lon" strings. Without a location fix it asks LocationHelper for one and
     * passes the start point and time on to LocationResultListener. With a fix, the distance comes
     * from a recorded trail when BackgroundService is running, and otherwise from a straight line
     * between the two points. The result always goes to submitOrder.
     */
    public void calculateDistanceAndSubmit(final String LatLng1, final String StartTime){
        LocationHelper helper = new LocationHelper(activity);
        if (helper.canGetLocation()) {
            String LatLng2 = helper.getLatitude()+","+helper.getLongitude();
            // The pattern mixes 24-hour HH with the AM/PM marker a, so an afternoon time reads
            // like "14:07:09_PM"; the server receives this text as it stands.
            String EndTime=new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a").format(new Date());
            AppUtils.logError("LatLng 1: "+LatLng1+" @ "+StartTime);
            AppUtils.logError("LatLng 2: "+LatLng2+" @ "+EndTime);
            // For "12.9,77.6", split gives ["12.9","77.6"], so lat1 is 12.9 and lon1 is 77.6. A
            // start value with no comma throws an index exception and a null one throws
            // NullPointerException. Both points are parsed before the branch, so a bad start value
            // fails even on paths that never use lat1 or lon1.
            Double lat1 = Double.valueOf(Arrays.asList(LatLng1.split(",")).get(0));
            Double lon1 = Double.valueOf(Arrays.asList(LatLng1.split(",")).get(1));
            Double lat2 = Double.valueOf(Arrays.asList(LatLng2.split(",")).get(0));
            Double lon2 = Double.valueOf(Arrays.asList(LatLng2.split(",")).get(1));
            AppUtils.logError("loc>> "+lat1+"::"+lon1+"::"+lat2+"::"+lon2);
            new BackgroundService(activity);
            String distance = "";
            // The service is stopped before the trail is read and extended, and the trail is used
            // only while the service was running.
            if (AppUtils.isServiceRunning(activity, BackgroundService.class)) {
                stopService(new Intent(activity, BackgroundService.class));
                if (AppUtils.getPrefs(activity).contains("GeoPoints")){
                    // A one-entry LinkedHashMap prints as "{lat=lon}", e.g. "{13.0=77.7}", which
                    // is the per-point form totalDistance reads from the stored trail.
                    Map<Double,Double> m = new LinkedHashMap<>();
                    m.put(lat2, lon2);
                    String geoPoints = AppUtils.getPreference(activity, "GeoPoints");
                    // With a stored trail of "{12.9=77.6}" this writes "{12.9=77.6},{13.0=77.7}"
                    // back to GeoPoints, so the end point becomes part of the saved trail as well
                    // as the total.
                    StringBuffer st = new StringBuffer(geoPoints+",").append(m.toString());
                    AppUtils.savePreference(activity, "GeoPoints", st.toString());
                    AppUtils.logError("GeoPoints>> "+AppUtils.getPreference(activity, "GeoPoints"));
                    distance = AppUtils.totalDistance(AppUtils.getPreference(activity, "GeoPoints"))+"KM";
                    AppUtils.logError("Distance>> "+distance);
                }else{
                    // replaceAll swaps the comma for "=", so "12.9,77.6" and "13.0,77.7" become
                    // "{12.9=77.6},{13.0=77.7}", the same form the stored trail uses, and
                    // totalDistance gets one format in both branches.
                    String locPoints = "{"+LatLng1.replaceAll(",", "=")+"},{"+LatLng2.replaceAll(",", "=")+"}";
                    AppUtils.logError("LocPoints>> "+locPoints);
                    distance = AppUtils.totalDistance(locPoints)+"KM";
                    AppUtils.logError("Distance>> "+distance);
                }
            }else {
                // Without the service only the two end points count; the result is the helper's
                // number with "KM" appended and no space, as in the other branches.
                distance = AppUtils.distanceInKm(lat1, lon1, lat2, lon2)+"KM";
                AppUtils.logError("distance>> "+distance);
            }
            submitOrder(LatLng1, LatLng2, StartTime, EndTime, distance);
        }else {
            helper.requestLocation(new LocationResultListener(this, LatLng1, StartTime));
        }
    }

    /**
     * Builds the order-update body from the incoming intent extras, the stored employee id, the
     * orderStatus and rejectReason fields and the journey values passed in, then posts it for
     * SubmitOrderListener. Intent keys are renamed on the way, so the "OrderNumber" extra is sent
     * as "OrderNo" and "IMEI" as "ImeiNo". org.json removes a key when put gets a null value, so
     * any missing extra leaves its key out of the body.
     */
    public void submitOrder(String LatLng1, String LatLng2, String StartTime, String EndTime, String Distance){
        AppUtils.showProgress(activity, "Please Wait...");
        String url = ApiUrls.ORDER_UPDATE;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", getIntent().getStringExtra("CustomerId"));
            jsonObject.put("EmpCode", AppUtils.getPreference(activity, "empId"));
            jsonObject.put("OrderNo", getIntent().getStringExtra("OrderNumber"));
            jsonObject.put("ImeiNo", getIntent().getStringExtra("IMEI"));
            jsonObject.put("Amount", getIntent().getStringExtra("CollectionPrice"));
            jsonObject.put("PaymentMode", getIntent().getStringExtra("PaymentMode"));
            // orderStatus and rejectReason start empty and are sent exactly as they stand when
            // this runs.
            jsonObject.put("OrderStatus", orderStatus);
            jsonObject.put("Reason", rejectReason);
            jsonObject.put("Application", getIntent().getStringExtra("Application"));
            jsonObject.put("PayableType", getIntent().getStringExtra("PayableType"));
            jsonObject.put("SourceLoc", LatLng1);
            jsonObject.put("DestinationLoc", LatLng2);
            jsonObject.put("StartTime", StartTime);
            jsonObject.put("EndTime", EndTime);
            jsonObject.put("Distance", Distance);
            // Every proof, image and device-state field here is an empty string, whatever paths
            // the upload steps recorded; those paths reach the next screen only through
            // openFinalCheck.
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
            jsonObject.put("RemovedLock", "");
            jsonObject.put("RemovedICloudLock", "");
            jsonObject.put("PhoneFormated", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(activity).new ApiRequest(url, jsonObject.toString(), new SubmitOrderListener(this)).execute();
    }

    /**
     * Submission needs both a StartTime and a TicketLead preference. TicketLead is only checked
     * for presence, and the start point comes from LATLNG without its own check. When either key
     * is missing, only a toast is shown and nothing is sent.
     */
    public void validateJourneyStart(){
        if (AppUtils.getPrefs(activity).contains("StartTime") && AppUtils.getPrefs(activity).contains("TicketLead")){
            String LatLng1 = AppUtils.getPreference(activity, "LATLNG");
            String StartTime = AppUtils.getPreference(activity, "StartTime");
            calculateDistanceAndSubmit(LatLng1, StartTime);
        } else {
            AppUtils.showCustomToast(activity, "Please Start Your Journey of this Ticket");
        }
    }

    /**
     * Forwards the order extras under their incoming keys and the collected paths under new ones,
     * such as signPath as "SignatureProofPath" and billPath as "BillProofPath", so
     * PcFinalCheckActivity must read these exact keys. OrderStatus and RejectReason come from the
     * incoming intent, not from the orderStatus and rejectReason fields.
     */
    public void openFinalCheck(){
        Intent intent = new Intent(activity, PcFinalCheckActivity.class);
        intent.putExtra("CustomerId", getIntent().getStringExtra("CustomerId"));
        intent.putExtra("OrderNumber", getIntent().getStringExtra("OrderNumber"));
        intent.putExtra("IMEI", getIntent().getStringExtra("IMEI"));
        intent.putExtra("CollectionPrice", getIntent().getStringExtra("CollectionPrice"));
        intent.putExtra("PaymentMode", getIntent().getStringExtra("PaymentMode"));
        intent.putExtra("OrderStatus", getIntent().getStringExtra("OrderStatus"));
        intent.putExtra("RejectReason", getIntent().getStringExtra("RejectReason"));
        intent.putExtra("Application", getIntent().getStringExtra("Application"));
        intent.putExtra("PayableType", getIntent().getStringExtra("PayableType"));
        intent.putExtra("IdProof", idProofType);
        intent.putExtra("IdProofPath", idProofPath);
        intent.putExtra("AddressProof", addressProofType);
        intent.putExtra("AddressProofPath", addressProofPath);
        intent.putExtra("SignatureProofPath", signPath);
        intent.putExtra("BillProofPath", billPath);
        intent.putExtra("DeviceImgPath1", devicePath1);
        intent.putExtra("DeviceImgPath2", devicePath2);
        intent.putExtra("DeviceImgPath3", devicePath3);
        intent.putExtra("DeviceImgPath4", devicePath4);
        intent.putExtra("DeviceImgPath5", devicePath5);
        intent.putExtra("DeviceImgPath6", devicePath6);
        startActivity(intent);
    }

    /** Opens the signature screen; SignatureClickListener holds the steps. */
    void uploadSign() {
        // The listener receives signUploadButton as the clicked view, so this needs onCreate to
        // have assigned it first.
        new SignatureClickListener(this).onClick(signUploadButton);
    }

    /** Nothing creates SecondaryUploadClickListener and this screen has no secondary step. */
    void uploadSecondary() {
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open, and it can
     * only be closed through the dialog handed to the cancel and submit listeners.
     */
    public void showRejectDialog(){
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.rejected_reason_buyback);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // The window's current attributes are copied first so that only width, height and gravity
        // change and the rest of the theme's settings stay.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        final RadioButton rejectTelveroRadio = (RadioButton) dialog.findViewById(R.id.radio_reject_telvero);
        final RadioButton rejectCustomerRadio = (RadioButton) dialog.findViewById(R.id.radio_reject_customer);
        final Spinner reasonSpinner = (Spinner) dialog.findViewById(R.id.reject_reason_spinner_bb);
        final EditText reasonText = (EditText) dialog.findViewById(R.id.reject_reason_et);
        Button save = (Button) dialog.findViewById(R.id.submit_reason_bb);
        Button cancel = (Button) dialog.findViewById(R.id.cancel_reason_bb);
        save.setText("Reject");
        // The spinner stays hidden until a radio listener shows it after one of the two reject
        // options is chosen.
        reasonSpinner.setVisibility(View.GONE);
        // Each reject radio gets the other radio and the spinner, so either choice can reach the
        // other option and the spinner's visibility, while the spinner's listener and the submit
        // listener share the free-text field.
        rejectTelveroRadio.setOnCheckedChangeListener(new RejectByTelveroRadioListener(this, rejectCustomerRadio, reasonSpinner));
        rejectCustomerRadio.setOnCheckedChangeListener(new RejectByCustomerRadioListener(this, rejectTelveroRadio, reasonSpinner));
        reasonSpinner.setOnItemSelectedListener(new RejectSpinnerListener(this, reasonText));
        cancel.setOnClickListener(new RejectCancelListener(this, dialog));
        save.setOnClickListener(new RejectSubmitListener(this, reasonText, dialog));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block below runs only for its request code with RESULT_OK and treats a "result"
        // extra of "1" as success. A null data intent or a missing "result" extra throws
        // NullPointerException, and a cancelled or failed return leaves that step's flag and
        // preview as they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==signRequestCode && resultCode== Activity.RESULT_OK){
            if (data.getStringExtra("result").equals("1")) {
                signDone = true;
                // Unlike the other steps, the signature button stays enabled and reads "Replace",
                // so a signature can be taken again and its path overwritten.
                signUploadButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));
                signUploadButton.setTextColor(getResources().getColor(R.color.colorWhite));
                signUploadButton.setText("Replace");
                signLayout.setVisibility(View.VISIBLE);
                signPath = data.getStringExtra("IMAGE_PATH");
                try {
                    // Picasso shows the placeholder while loading and ic_no_brand if loading
                    // fails. The catch handles only exceptions raised at once, such as Picasso's
                    // rejection of a blank path.
                    Picasso.with(activity).load(signPath)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(signImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The same five-flag check follows every step, so whichever step finishes last reveals
            // and enables the next button. Nothing in this method hides it again.
            if (signDone && idProofDone && addressProofDone && billDone && deviceImgDone){
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        if (requestCode==idProofRequestCode && resultCode== Activity.RESULT_OK){
            if (data.getStringExtra("result").equals("1")) {
                idProofDone = true;
                // After a successful ID proof the button is disabled, so that proof can't be
                // replaced from this screen.
                idProofButton.setEnabled(false);
                idProofButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));
                idProofButton.setTextColor(getResources().getColor(R.color.colorWhite));
                idProofLayout.setVisibility(View.VISIBLE);
                idProofPath = data.getStringExtra("IMAGE_PATH");
                idProofType = data.getStringExtra("PROOF_TYPE");
                try {
                    Picasso.with(activity).load(idProofPath)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(idProofImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (signDone && idProofDone && addressProofDone && billDone && deviceImgDone){
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        if (requestCode==addressProofRequestCode && resultCode== Activity.RESULT_OK){
            if (data.getStringExtra("result").equals("1")) {
                addressProofDone = true;
                addressProofButton.setEnabled(false);
                addressProofButton.setTextColor(getResources().getColor(R.color.colorWhite));
                addressProofButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));
                addressProofLayout.setVisibility(View.VISIBLE);
                addressProofPath = data.getStringExtra("IMAGE_PATH");
                addressProofType = data.getStringExtra("PROOF_TYPE");
                try {
                    Picasso.with(activity).load(addressProofPath)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(addressProofImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (signDone && idProofDone && addressProofDone && billDone && deviceImgDone){
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        if (requestCode==billRequestCode && resultCode== Activity.RESULT_OK){
            if (data.getStringExtra("result").equals("1")) {
                billDone = true;
                billButton.setEnabled(false);
                billButton.setTextColor(getResources().getColor(R.color.colorWhite));
                billButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));
                billLayout.setVisibility(View.VISIBLE);
                billPath = data.getStringExtra("IMAGE_PATH");
                try {
                    Picasso.with(activity).load(billPath)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(billImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (signDone && idProofDone && addressProofDone && billDone && deviceImgDone){
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        if (requestCode==deviceImgRequestCode && resultCode== Activity.RESULT_OK){
            if (data.getStringExtra("result").equals("1")) {
                deviceImgDone = true;
                deviceImgButton.setEnabled(false);
                deviceImgButton.setTextColor(getResources().getColor(R.color.colorWhite));
                deviceImgButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));
                deviceImg1Layout.setVisibility(View.VISIBLE);
                deviceImg2Layout.setVisibility(View.VISIBLE);
                deviceImg3Layout.setVisibility(View.VISIBLE);
                deviceImg4Layout.setVisibility(View.VISIBLE);
                deviceImg5Layout.setVisibility(View.VISIBLE);
                deviceImg6Layout.setVisibility(View.VISIBLE);
                // The device screen returns six separate paths, IMAGE_PATH1 to IMAGE_PATH6, which
                // fill the six previews in order.
                devicePath1 = data.getStringExtra("IMAGE_PATH1");
                devicePath2 = data.getStringExtra("IMAGE_PATH2");
                devicePath3 = data.getStringExtra("IMAGE_PATH3");
                devicePath4 = data.getStringExtra("IMAGE_PATH4");
                devicePath5 = data.getStringExtra("IMAGE_PATH5");
                devicePath6 = data.getStringExtra("IMAGE_PATH6");
                // All six loads share one try, so an exception on an early image skips the
                // remaining loads, though their paths are already stored.
                try {
                    Picasso.with(activity).load(devicePath1)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(deviceImage1);

                    Picasso.with(activity).load(devicePath2)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(deviceImage2);

                    Picasso.with(activity).load(devicePath3)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(deviceImage3);

                    Picasso.with(activity).load(devicePath4)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(deviceImage4);

                    Picasso.with(activity).load(devicePath5)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(deviceImage5);

                    Picasso.with(activity).load(devicePath6)
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(deviceImage6);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (signDone && idProofDone && addressProofDone && billDone && deviceImgDone){
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_doc);
        activity = this;
        context = this;
        findViewById(R.id.track).setVisibility(View.GONE);
        findViewById(R.id.refresh).setVisibility(View.GONE);
        findViewById(R.id.logout).setVisibility(View.GONE);
        findViewById(R.id.home_page).setVisibility(View.GONE);
        findViewById(R.id.report).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.page_title)).setText("Upload Documents");

        try {
            // checkSelfPermission and requestPermissions exist on Activity only from API 23, so on
            // older platforms the call fails with NoSuchMethodError, which is caught and the
            // screen goes on without asking.
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        billContainer = (LinearLayout) findViewById(R.id.bill_linear_layout);
        // This first VISIBLE is overridden a few lines down, where the Bill extra decides whether
        // the bill section is shown at all.
        billContainer.setVisibility(View.VISIBLE);
        deviceContainer = (LinearLayout) findViewById(R.id.pc_linear_layout);
        deviceContainer.setVisibility(View.VISIBLE);
        idProofLayout = (RelativeLayout) findViewById(R.id.rel_id_proof);
        signLayout = (RelativeLayout) findViewById(R.id.rel_sign);
        addressProofLayout = (RelativeLayout) findViewById(R.id.rel_address_proof);
        billLayout = (RelativeLayout) findViewById(R.id.rel_bill);
        deviceImg1Layout = (RelativeLayout) findViewById(R.id.rel_pc_img1);
        deviceImg2Layout = (RelativeLayout) findViewById(R.id.rel_pc_img2);
        deviceImg3Layout = (RelativeLayout) findViewById(R.id.rel_pc_img3);
        deviceImg4Layout = (RelativeLayout) findViewById(R.id.rel_pc_img4);
        deviceImg5Layout = (RelativeLayout) findViewById(R.id.rel_pc_img5);
        deviceImg6Layout = (RelativeLayout) findViewById(R.id.rel_pc_img6);
        idProofImage = (ImageView) findViewById(R.id.img_id_proof);
        addressProofImage = (ImageView) findViewById(R.id.img_address_proof);
        signImage = (ImageView) findViewById(R.id.img_sign);
        billImage = (ImageView) findViewById(R.id.img_bill);
        deviceImage1 = (ImageView) findViewById(R.id.pc_img1);
        deviceImage2 = (ImageView) findViewById(R.id.pc_img2);
        deviceImage3 = (ImageView) findViewById(R.id.pc_img3);
        deviceImage4 = (ImageView) findViewById(R.id.pc_img4);
        deviceImage5 = (ImageView) findViewById(R.id.pc_img5);
        deviceImage6 = (ImageView) findViewById(R.id.pc_img6);
        deviceImageText = (TextView) findViewById(R.id.device_image_text);

        billContainer = (LinearLayout) findViewById(R.id.bill_linear_layout);
        // Only an exact "Y" makes the bill required; any other value hides the section and marks
        // it done, and a missing Bill extra throws NullPointerException here. The device step is
        // numbered 5 when the bill is step 4, and 4 when there is no bill.
        if (getIntent().getStringExtra("Bill").equals("Y")) {
            billContainer.setVisibility(View.VISIBLE);
            billDone=false;
            deviceImageText.setText("5. Device Images");
        } else {
            billContainer.setVisibility(View.GONE);
            billDone=true;
            deviceImageText.setText("4. Device Images");
        }

        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a direct
        // child of a CoordinatorLayout with a BottomSheetBehavior, so the layout must keep
        // bottom_sheet set up that way.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetListener(this));
        signUploadButton = (Button)findViewById(R.id.btn_sign_upload);
        signUploadButton.setOnClickListener(new SignUploadClickListener(this));
        addressProofButton = (Button)findViewById(R.id.btn_address_proof_upload);
        addressProofButton.setOnClickListener(new AddressProofClickListener(this));
        idProofButton = (Button)findViewById(R.id.btn_id_proof_upload);
        idProofButton.setOnClickListener(new IdProofClickListener(this));
        billButton = (Button)findViewById(R.id.btn_bill_upload);
        billButton.setOnClickListener(new BillClickListener(this));
        deviceImgButton = (Button)findViewById(R.id.btn_device_img_upload);
        deviceImgButton.setOnClickListener(new PcImagesClickListener(this));
        closeButton = (ImageView)findViewById(R.id._btn_cross);
        closeButton.setOnClickListener(new BottomSheetCollapseClickListener(this));
        nextButton = (Button) findViewById(R.id.btn_next);
        // Disabled from the start, so the final check can't be opened until onActivityResult has
        // seen all five flags true.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new NextClickListener(this));
        rejectButton = (Button) findViewById(R.id.btn_reject);
        rejectButton.setOnClickListener(new RejectClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bottomSheetBehavior = null;
    }
}
