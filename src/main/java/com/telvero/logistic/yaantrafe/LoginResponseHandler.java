/*
 * Handles the login reply and keeps the entered employee id and password, so they are stored only
 * once the server accepts them. The reply is read as a JSON array, and only its first object is
 * used. Status code "101" saves empId, password and role, then, when online, calls
 * Login.registerDevice with the saved empId and DeviceId; DeviceRegistrationCallback handles the
 * rest. Any other code shows the server's Result text.
 */
package com.telvero.logistic.yaantrafe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import callback.ResponseCallback2;

class LoginResponseHandler implements ResponseCallback2<String> {
    final Login login;
    final String empId;
    final String password;

    LoginResponseHandler(Login login, String empId, String password) {
        this.login = login;
        this.empId = empId;
        this.password = password;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // A missing or null field is read as "", so a reply with no Status_code counts as a
            // failed login.
            String result = jsonObject.isNull("Result") ? "" : jsonObject.getString("Result");
            String statusCode = jsonObject.isNull("Status_code") ? "" : jsonObject.getString("Status_code");
            String role = jsonObject.isNull("Role") ? "" : jsonObject.getString("Role");
            if (statusCode.equals("101")) {
                AppUtils.showCustomToast(login, result);
                AppUtils.savePreference(login, "empId", empId);
                AppUtils.savePreference(login, "password", password);
                AppUtils.savePreference(login, "role", role);
                AppUtils.logPrint("deviceId>> " + AppUtils.getPreference(login, "DeviceId"));
                if (AppUtils.requireInternet(login)) {
                    login.registerDevice(AppUtils.getPreference(login, "empId"), AppUtils.getPreference(login, "DeviceId"));
                } else {
                    AppUtils.showCustomToast(login, "Internet Not Connect !");
                }
            } else {
                AppUtils.showCustomToast(login, result);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; progress was already dismissed, so the screen stays
            // usable.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        AppUtils.dismissProgress();
        // A failed request is logged only; no message reaches the user.
        AppUtils.logError(error);
    }
}
