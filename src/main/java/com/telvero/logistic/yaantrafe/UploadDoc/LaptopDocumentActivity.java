/*
 * Collects the signature, ID proof, address proof and, when needed, bill image for a laptop order
 * kept in the LaptopOrderData singleton, and then submits the order. onCreate wires each upload
 * button to its listener. onActivityResult stores each returned image path (and proof type) in the
 * singleton, previews it with Picasso and reveals the next button once all four done flags are
 * true. Submission runs validateJourneyStart, then calculateDistance (possibly waiting for a
 * location fix), then submitDocuments, which posts the JSON that buildUploadPayload reads from the
 * same singleton. The static bottomSheetBehavior is set in onCreate and cleared in onDestroy.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import api.ApiUrls;
import com.telvero.logistic.yaantrafe.R;
import Constants.AppUtils;
import model.LaptopOrderData;
import service.ApiClient;
import service.BackgroundService;
import service.LocationHelper;

public class LaptopDocumentActivity extends AppCompatActivity {
    LinearLayout billLinearLayout;
    ImageView idProofImage, addressProofImage, signImage, billImage;
    LaptopOrderData documentData;
    CoordinatorLayout coordinatorLayout;
    RecyclerView recyclerView;
    public static BottomSheetBehavior bottomSheetBehavior;
    Button signUploadButton, addressProofUploadButton, idProofUploadButton, nextButton, billUploadButton;
    ImageView closeButton;
    RelativeLayout idProofLayout, signLayout, addressProofLayout, billLayout;

    /**
     * onActivityResult compares against these codes to tell which document picker returned, so
     * each value must differ from the other three.
     */
    int signRequestCode = 123;
    int idProofRequestCode = 124;
    int addressProofRequestCode = 125;
    int billRequestCode = 126;

    /**
     * One flag per document. The next button appears only when all four are true. billDone may
     * already start true in onCreate when no bill is required.
     */
    boolean signDone = false,
            idProofDone = false,
            addressProofDone = false,
            billDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laptop_document);

        // Hides the shared header actions that do not apply to this screen and sets its title.
        findViewById(R.id.track).setVisibility(View.GONE);
        findViewById(R.id.refresh).setVisibility(View.GONE);
        findViewById(R.id.logout).setVisibility(View.GONE);
        findViewById(R.id.home_page).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.page_title)).setText("Upload Documents");
        findViewById(R.id.report).setVisibility(View.GONE);

        // checkSelfPermission and requestPermissions exist only from API 23, so the
        // NoSuchMethodError catch keeps older devices from crashing. The screen continues setting
        // up without waiting for the user's answer.
        try {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // permissionRequestCode is a field declared further down. Field initialisers run
                // before onCreate, so it already holds 1 here.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is the same order object filled by earlier screens. This screen adds document paths
        // to it, and buildUploadPayload later reads every field from it.
        documentData = LaptopOrderData.getInstance();

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        idProofLayout = findViewById(R.id.rel_id_proof);
        signLayout = findViewById(R.id.rel_sign);
        addressProofLayout = findViewById(R.id.rel_address_proof);
        billLayout = findViewById(R.id.rel_bill);

        idProofImage = findViewById(R.id.img_id_proof);
        addressProofImage = findViewById(R.id.img_address_proof);
        signImage = findViewById(R.id.img_sign);
        billImage = findViewById(R.id.img_bill);

        billLinearLayout = findViewById(R.id.bill_linear_layout);

        // getNoBill() must not be null. With "N" the bill row is shown and its upload is required.
        // Any other value hides the row, counts the bill as done and stores an empty BillPath, so
        // the payload still carries that key.
        if (documentData.getNoBill().equals("N")) {
            billLinearLayout.setVisibility(View.VISIBLE);
            billDone = false;
        } else {
            billLinearLayout.setVisibility(View.GONE);
            billDone = true;
            documentData.setBillPath("");
        }

        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        View bottomSheet = findViewById(R.id.bottom_sheet);
        // The static field lets listeners reach the sheet without a reference to this activity; it
        // points at the latest created instance until that one is destroyed.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Passes this activity to the callback so sheet state changes can reach this screen.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetCallback(this));

        signUploadButton = findViewById(R.id.btn_sign_upload);
        // Each upload listener receives this activity so it can start its picker; the outcome
        // returns through onActivityResult.
        signUploadButton.setOnClickListener(new OpenSignatureClickListener(this));

        addressProofUploadButton = findViewById(R.id.btn_address_proof_upload);
        addressProofUploadButton.setOnClickListener(new LaptopAddressProofClickListener(this));

        idProofUploadButton = findViewById(R.id.btn_id_proof_upload);
        idProofUploadButton.setOnClickListener(new LaptopIdProofClickListener(this));

        billUploadButton = findViewById(R.id.btn_bill_upload);
        billUploadButton.setOnClickListener(new BillProofClickListener(this));

        closeButton = findViewById(R.id._btn_cross);
        closeButton.setOnClickListener(new LaptopSheetCloseClickListener(this));

        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new UploadClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it from keeping this destroyed screen's sheet alive.
        // Anything that reads it afterwards gets null until another instance runs onCreate.
        bottomSheetBehavior = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == signRequestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                signDone = true;
                // Disabling and restyling the button stops the same document from being picked
                // again once it is accepted.
                signUploadButton.setEnabled(false);
                signUploadButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));
                signUploadButton.setTextColor(getResources().getColor(R.color.colorWhite));

                signLayout.setVisibility(View.VISIBLE);
                // The path saved here becomes SignaturePath in the submit payload, and the same
                // string is what Picasso loads for the preview.
                documentData.setSignaturePath(data.getStringExtra("IMAGE_PATH"));

                try {
                    Picasso.with(this).load(data.getStringExtra("IMAGE_PATH"))
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(signImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The same check follows every branch, so whichever document arrives last reveals the
            // button. With no bill, billDone is already true from onCreate, so three successful
            // results are enough.
            if (signDone && idProofDone && addressProofDone && billDone) {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        if (requestCode == idProofRequestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                idProofDone = true;
                idProofUploadButton.setEnabled(false);
                idProofUploadButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));
                idProofUploadButton.setTextColor(getResources().getColor(R.color.colorWhite));

                idProofLayout.setVisibility(View.VISIBLE);
                documentData.setIdProofPath(data.getStringExtra("IMAGE_PATH"));
                // PROOF_TYPE is stored next to the path and is later sent as IDProof.
                documentData.setIdProof(data.getStringExtra("PROOF_TYPE"));

                try {
                    Picasso.with(this).load(data.getStringExtra("IMAGE_PATH"))
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(idProofImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (signDone && idProofDone && addressProofDone && billDone) {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        if (requestCode == addressProofRequestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                addressProofDone = true;
                addressProofUploadButton.setEnabled(false);
                addressProofUploadButton.setTextColor(getResources().getColor(R.color.colorWhite));
                addressProofUploadButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));

                addressProofLayout.setVisibility(View.VISIBLE);
                documentData.setAddressProofPath(data.getStringExtra("IMAGE_PATH"));
                // The proof type goes out as AddressProof, beside AddressProofPath.
                documentData.setAddressProof(data.getStringExtra("PROOF_TYPE"));

                try {
                    Picasso.with(this).load(data.getStringExtra("IMAGE_PATH"))
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(addressProofImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (signDone && idProofDone && addressProofDone && billDone) {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        // This branch can only succeed when the bill row was visible, meaning NoBill was "N".
        if (requestCode == billRequestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("result").equals("1")) {
                billDone = true;
                billUploadButton.setEnabled(false);
                billUploadButton.setTextColor(getResources().getColor(R.color.colorWhite));
                billUploadButton.setBackground(getResources().getDrawable(R.drawable.button_bg2));

                billLayout.setVisibility(View.VISIBLE);
                documentData.setBillPath(data.getStringExtra("IMAGE_PATH"));

                try {
                    Picasso.with(this).load(data.getStringExtra("IMAGE_PATH"))
                            .error(R.drawable.ic_no_brand)
                            .placeholder(R.drawable.progress_animation)
                            .into(billImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (signDone && idProofDone && addressProofDone && billDone) {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
                nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    /**
     * proofType is passed through to ProofListCallback and is not used in the request itself.
     */
    void fetchUploadConfig(String proofType) {
        AppUtils.showProgress(this, "Loading...");

        String url = ApiUrls.uploadConfigUrl;
        JSONObject jsonRequest = new JSONObject();
        try {
            // The body carries only the app version. If put fails, an empty object is still sent.
            jsonRequest.put("AppVersion", "Android 2.7");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ApiRequest is an inner class of the ApiClient singleton, hence the instance.new syntax.
        // ProofListCallback receives the outcome.
        ApiClient.getInstance(this).new ApiRequest(url, jsonRequest.toString(), new ProofListCallback(this, proofType)).execute();
    }

    public void validateJourneyStart(Activity activity) {
        // Submission goes ahead only after a journey was started, meaning both StartTime and
        // TicketLead are stored. The saved LATLNG and StartTime become the start point and start
        // time.
        if (AppUtils.getPrefs(activity).contains("StartTime") && AppUtils.getPrefs(activity).contains("TicketLead")) {
            calculateDistance(activity, AppUtils.getPreference(activity, "LATLNG"), AppUtils.getPreference(activity, "StartTime"));


        } else {
            AppUtils.showCustomToast(activity, "Please Start Your Journey of this Ticket");
        }

    }

    /**
     * Without a current fix it asks LocationHelper for one and hands the start values to
     * DelayedResultCallback. Otherwise it builds the end point and time now and submits
     * immediately.
     */
    public void calculateDistance(Activity activity, String sLatLng, String sTime) {
        LocationHelper helper = new LocationHelper(activity);
        if (!helper.isLocationAvailable()) {
            helper.requestLocation(new DelayedResultCallback(this, activity, sLatLng, sTime));
        } else {
            // The end point is "lat,lng" like the stored start. The time is day-month-year, then
            // 24-hour time, then the AM/PM marker, joined by underscores.
            String eLatLng = helper.getLatitude() + "," + helper.getLongitude(),
                    eTime = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a").format(new Date());

            AppUtils.logPrint("LatLng 1: " + sLatLng + " @ " + sTime);
            AppUtils.logPrint("LatLng 2: " + eLatLng + " @ " + eTime);

            new BackgroundService(activity);
            Intent serviceIntent = new Intent(activity, BackgroundService.class);
            // The tracking service is stopped only when it is running and has already recorded
            // GeoPoints.
            if (AppUtils.isServiceRunning(activity, BackgroundService.class)) {
                if (AppUtils.getPrefs(activity).contains("GeoPoints")) {
                    activity.stopService(serviceIntent);
                }
            }

            String dist;
            // A recorded GeoPoints track is preferred. Otherwise a two-point string is built from
            // start and end: "a,b" and "c,d" become "{a=b},{c=d}", and totalDistance measures
            // that. "KM" is appended with no space.
            if (AppUtils.getPrefs(activity).contains("GeoPoints")) {
                AppUtils.logError("GeoPoints>> " + AppUtils.getPreference(activity, "GeoPoints"));
                dist = AppUtils.totalDistance(AppUtils.getPreference(activity, "GeoPoints")) + "KM";
            } else {
                String locArr = "{" + sLatLng.replaceAll(",", "=") + "},{" + eLatLng.replaceAll(",", "=") + "}";
                AppUtils.logError("LocPoints>> " + locArr);
                dist = AppUtils.totalDistance(locArr) + "KM";
            }
            AppUtils.logError("Distance>> " + dist);
            submitDocuments(sLatLng, eLatLng, sTime, eTime, dist);
        }
    }

    /**
     * Request code for the storage permission asked for in onCreate.
     */
    int permissionRequestCode = 1;

    /**
     * Reads empId from preferences and posts the payload built from the order singleton to
     * submitUrl. DocumentSubmitCallback handles the response.
     */
    public void submitDocuments(String sLatLng, String eLatLng, String sTime, String eTime, String dist) {
        AppUtils.showProgress(this, "Loading...");

        String url = ApiUrls.submitUrl;
        String empId = AppUtils.getPreference(this, "empId");
        ApiClient.getInstance(this).new ApiRequest(url, buildUploadPayload(empId), new DocumentSubmitCallback(this)).execute();
    }

    /**
     * Serialises empId and the order singleton into the submit body. If a put throws, the keys
     * added before it are still returned. Under org.json, a null getter result removes that key
     * rather than sending null.
     */
    public String buildUploadPayload(String empId) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("EmpId", empId);
            jsonRequest.put("CustomerId", documentData.getCustomerId());
            jsonRequest.put("Address", documentData.getAddress());
            jsonRequest.put("OrderNumber", documentData.getOrderNumber());
            jsonRequest.put("BrandId", documentData.getBrandId());
            jsonRequest.put("SeriesId", documentData.getSeriesId());
            jsonRequest.put("ProcessorId", documentData.getProcessorId());
            jsonRequest.put("FinalLaptopPrice", documentData.getFinalLaptopPrice());
            jsonRequest.put("ScreenIssue", documentData.getScreenIssue());
            jsonRequest.put("TouchpadIssue", documentData.getTouchpadIssue());
            jsonRequest.put("KeyboardIssue", documentData.getKeyboardIssue());
            jsonRequest.put("DVDDriveIssue", documentData.getDvdDriveIssue());
            jsonRequest.put("SpeakerIssue", documentData.getSpeakerIssue());
            jsonRequest.put("WifiIssue", documentData.getWifiIssue());
            jsonRequest.put("BatteryIssue", documentData.getBatteryIssue());
            jsonRequest.put("NoCharger", documentData.getNoCharger());
            jsonRequest.put("NoBill", documentData.getNoBill());
            jsonRequest.put("Age", documentData.getAge());
            jsonRequest.put("SmallScratches", documentData.getSmallScratches());
            jsonRequest.put("BigScratches", documentData.getBigScratches());
            jsonRequest.put("Spot", documentData.getSpot());
            jsonRequest.put("Damage", documentData.getDamage());
            jsonRequest.put("HealthScore", documentData.getHealthScore());
            jsonRequest.put("IDProof", documentData.getIdProof());
            jsonRequest.put("IDProofPath", documentData.getIdProofPath());
            jsonRequest.put("AddressProof", documentData.getAddressProof());
            jsonRequest.put("AddressProofPath", documentData.getAddressProofPath());
            jsonRequest.put("SignaturePath", documentData.getSignaturePath());
            // BillPath is "" when onCreate found no bill was needed.
            jsonRequest.put("BillPath", documentData.getBillPath());
            // These four values are fixed for every submission from this screen.
            jsonRequest.put("AppVersion", "Logistic");
            jsonRequest.put("Order", "Manual");
            jsonRequest.put("CancelReason", "");
            jsonRequest.put("Comment", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonRequest.toString();
    }

}
