/*
 * Launch screen that runs the app's startup chain, with each step started by the callback of the
 * one before. onCreate picks a server, fetchBaseUrl asks it for the working base URL
 * (BaseUrlCallback), loadAppConfig requests a token (TokenCallback), and checkVersion compares the
 * server version with the installed one (VersionCheckCallback). On a match,
 * checkPermissionsAndContinue asks for permissions, stores the device token and, after a delay,
 * runs SplashAutoLoginRunnable; login and registerDevice lead into SelectOrderType. The callbacks
 * reach back through package-level fields and methods such as storeUrl and latestVersion, so those
 * must stay visible within the package.
 */
package com.telvero.logistic.yaantrafe;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import service.ApiClient;
import service.JsonPostClient;

public class Splash extends AppCompatActivity {
    /**
     * Delay in milliseconds for both postDelayed calls: before auto-login and before navigation.
     */
    private final int splashDelayMs = 1500;
    public final int splashVersion = 1;

    /**
     * Filled by VersionCheckCallback from the server reply; both stay empty if that reply cannot
     * be parsed.
     */
    String latestVersion = "", storeUrl = "";

    /**
     * Set by setServerApi and read by fetchBaseUrl; it stays empty if setServerApi gets a number
     * other than 1, 2 or 3.
     */
    public String baseUrl = "";
    public static String uploadFileUrl = "";

    /**
     * Returns false at the first permission not granted and true once all pass. Below API 23 (M),
     * or with a null context or array, it returns true without checking, since runtime permissions
     * do not exist before M.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    Constants.AppUtils.logInfo("permission not granted");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Posts EmpCode and Password to loginUrl; LoginResponseCallback gets both values along with
     * the reply.
     */
    final void login(final String empId, final String password) {
        String url = ApiUrls.loginUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmpCode", empId);
            jsonObject.put("Password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(this).new
                ApiRequest(url, jsonObject.toString(), new LoginResponseCallback(this, empId, password)).
                execute();
    }

    final void checkPermissionsAndContinue() {
        // INTERNET is a normal permission granted at install and passes the check; the others are
        // runtime permissions that may bring up the system prompt.
        final String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.INTERNET
        };
        if (!checkPermissions(this, permissions)) {
            Constants.AppUtils.logInfo("permission not granted222");
            // The result arrives in onRequestPermissionsResult, which calls this method again
            // unless a permission was denied for good.
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {

            // The Firebase instance token is saved as DeviceId; getToken can return null while the
            // token is still being generated.
            Constants.AppUtils.savePreference(this, "DeviceId", FirebaseInstanceId.getInstance().getToken());

            if (Constants.AppUtils.requireInternet(this)) {
                // new Handler() uses the calling thread's looper, so this method must be called on
                // a thread that has one, such as the UI thread.
                new Handler().postDelayed(new SplashAutoLoginRunnable(this), splashDelayMs);
            } else {
                // Without internet, only the toast is shown and no next step is scheduled from
                // here.
                Constants.AppUtils.showCustomToast(this, "Internet Not Connect !");
            }
        }
    }

    /**
     * Called by OrderTypeNavigationCallback after device registration fails;
     * SplashNavigateRunnable runs after the same splashDelayMs.
     */
    final void navigateAfterDelay() {
        new Handler().postDelayed(new SplashNavigateRunnable(this), splashDelayMs);
    }

    /**
     * setCancelable(false) means Back and outside taps do not close the prompt: UPDATE passes
     * storeUrl to UpdateClickListener, and Exit finishes Splash through ExitOnClickListener.
     */
    public void showUpdateDialog(final String storeUrl) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Swift Store");
        builder.setCancelable(false);
        builder.setMessage("There is newer version of this application available, click UPDATE to upgrade now ?");
        builder.setPositiveButton("UPDATE", new UpdateClickListener(this, storeUrl));
        builder.setNegativeButton("Exit", new ExitOnClickListener(this));
        builder.create().show();
    }

    /**
     * A success reply opens SelectOrderType.
     */
    public void registerDevice(final String empId, final String deviceId) {
        // Posts EmpId and DeviceIds to registerDeviceUrl; on failure the callback clears empId and
        // falls back to navigateAfterDelay.
        String url = ApiUrls.registerDeviceUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmpId", empId);
            jsonObject.put("DeviceIds", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(this).new
                ApiRequest(url, jsonObject.toString(), new OrderTypeNavigationCallback(this)).
                execute();
    }

    /**
     * packageType is sent as Flag; TokenCallback passes "4", and VersionCheckCallback then either
     * continues to permissions or shows the update dialog.
     */
    public void checkVersion(String packageType) {
        String url = ApiUrls.versionCheckUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Flag", packageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(this).new
                ApiRequest(url, jsonObject.toString(), new VersionCheckCallback(this)).
                execute();
    }

    // Server 3 is used by release builds; debug builds pick the server from resources
    public void setServerApi(int server) {
        switch (server) {
            case 1:
                baseUrl = "http://192.168.0.201:81/api/APICustomer/GetBaseURL";
                // uploadFileUrl is static so that other classes can reach the upload endpoint
                // without a Splash instance.
                uploadFileUrl = "http://192.168.0.201:81/api/APIProduct/UploadFile";
                break;
            case 2:
                baseUrl = "http://203.0.113.22:7001/api/APICustomer/GetBaseURL";
                uploadFileUrl = "http://203.0.113.22:7001/api/APIProduct/UploadFile";
                break;
            case 3:
                baseUrl = "https://api.swiftstore.example/api/APICustomer/GetBaseURL";
                uploadFileUrl = "https://api.swiftstore.example/api/APIProduct/UploadFile";
                break;
            // Any other number leaves both URLs unchanged, so fetchBaseUrl posts to whatever
            // baseUrl already holds, which is empty on a fresh instance.
            default:
                break;
        }


    }

    /**
     * Uses JsonPostClient rather than ApiClient and posts appType "logistic" to baseUrl, so
     * setServerApi has to run first.
     */
    public void fetchBaseUrl() {
        String url = baseUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appType", "logistic");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonPostClient.getInstance(this).new
                JsonPostRequest(url, jsonObject.toString(), new BaseUrlCallback(this)).
                execute();
    }

    /**
     * TokenCallback continues the chain with checkVersion once requestToken delivers a value.
     */
    public void loadAppConfig() {
        Constants.AppUtils.requestToken(this, new TokenCallback(this));
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.splash);
        ImageView gifImageView = (ImageView) findViewById(R.id.gif_img);
        // Exceptions from starting the Glide load are caught, so a missing animation does not stop
        // the startup chain below.
        try {
            Glide.with(this).load(R.drawable.ic_logistic_truck).apply(new RequestOptions()).into(gifImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Constants.AppUtils.requireInternet(this)) {
            // Debuggable builds read the server number and the log switch from
            // R.integer.SERVER_API and R.bool.PrintLog; other builds always have debugEnabled set
            // to false.
            boolean debuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            if (debuggable) {
                setServerApi(getResources().getInteger(R.integer.SERVER_API));
                Constants.AppUtils.debugEnabled = getResources().getBoolean(R.bool.PrintLog);
            } else {
                setServerApi(3);
                Constants.AppUtils.debugEnabled = false;
            }

            fetchBaseUrl();
        } else {
            // Without internet the chain never starts, because fetchBaseUrl is skipped and only a
            // toast is shown.
            Constants.AppUtils.showCustomToast(this, "Internet Not Connect !");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one checkPermissionsAndContinue uses, is handled; other codes
        // do nothing here.
        switch (requestCode) {
            case 1:
                Constants.AppUtils.logInfo("Granted");
                // Example: CAMERA denied but still askable passes the loop and is requested again;
                // CAMERA denied permanently shows the toast and stops. An empty grantResults
                // array, as when the request is interrupted, skips the loop and asks again.
                for (int i = 0; i < grantResults.length; i++) {
                    // A permanent denial answers at once without asking, so asking again would loop.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permissions[i])) {
                        Constants.AppUtils.showCustomToast(this, "Permission not granted");
                        return;
                    }
                }
                checkPermissionsAndContinue();
                break;
        }
    }
}
