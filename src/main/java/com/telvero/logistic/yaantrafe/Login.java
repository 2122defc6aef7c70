/*
 * Signs a user in. The button handler validates both fields and connectivity, then requestLogin
 * posts the credentials as JSON to the login URL and hands the reply to LoginResponseHandler. If
 * an employee id is already saved, setupViews skips the form and opens SelectOrderType.
 * registerDevice posts the employee id and device id the same way, with DeviceRegistrationCallback
 * as the handler.
 */
package com.telvero.logistic.yaantrafe;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import service.ApiClient;

public class Login extends AppCompatActivity implements View.OnClickListener {
    EditText empIdEdit, passwordEdit;

    private void requestLogin(String employeeId, String password) {
        AppUtils.showProgress(this, "Please Wait...");
        String loginUrl = ApiUrls.loginUrl;
        JSONObject loginJsonParams = new JSONObject();
        // A JSONException while building the body is only logged, so the request is still sent
        // with whatever keys were added.
        try {
            loginJsonParams.put("EmpCode", employeeId);
            loginJsonParams.put("Password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(this).new ApiRequest(loginUrl, loginJsonParams.toString(),
                new LoginResponseHandler(this,employeeId,password)).execute();
    }


    private void setupViews() {
        empIdEdit = findViewById(R.id.emp_id_edit);
        passwordEdit = findViewById(R.id.password_edit);

        Button signButton = findViewById(R.id.sign_button);
        signButton.setOnClickListener(this);

        // empId is saved after a successful login and removed on failed auto-login and on logout.
        // While it is present, the form is bypassed and this activity is finished.
        if (AppUtils.getPrefs(this).contains("empId")) {
            Intent toMain = new Intent(this, SelectOrderType.class);
            startActivity(toMain);
            finish();
        }
    }
    public void registerDevice(String empId, String deviceId) {
        AppUtils.showProgress(this, "Please wait...");
        String url = ApiUrls.deviceRegistrationUrl;
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("EmpId", empId);
            jsonParams.put("DeviceIds", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(this).new ApiRequest(url, jsonParams.toString(), new DeviceRegistrationCallback(this)).execute();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // On SDK levels above Gingerbread, replaces the calling thread's StrictMode policy with
        // one that permits every operation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setupViews();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sign_button) {
            String errorMsg = "";
            // Fields are checked in order, so only the first missing one is reported. A field
            // holding only spaces counts as empty after trim.
            if (TextUtils.isEmpty(empIdEdit.getText().toString().trim()))
                errorMsg = "Enter your employee id";
            else if (TextUtils.isEmpty(passwordEdit.getText().toString().trim()))
                errorMsg = "Enter your password";
            // No message set means both fields passed; only then is connectivity checked.
            if ("".equals(errorMsg)) {
                if (!AppUtils.requireInternet(this)) {
                    errorMsg="Internet Not Connect !";
                }else{
                    // Spaces are removed everywhere, not just at the ends, so "AB 12" is sent as
                    // "AB12". The return skips the toast below.
                    requestLogin(empIdEdit.getText().toString().trim().replaceAll(" ", ""), passwordEdit.getText().toString().trim().replaceAll(" ", ""));
                    return;
                }
            }
            AppUtils.showCustomToast(this, errorMsg);
        }
    }
}
