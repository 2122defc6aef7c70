/*
 * Handles the Splash screen's auto-login reply. A Status_code of "101" saves the credentials and
 * role, then moves on to device registration. Any other status, a parse error or a failed request
 * removes the saved employee id and lets Splash navigate after its delay. Removing empId stops
 * SplashAutoLoginRunnable and Login.setupViews from treating the user as logged in next time.
 */
package com.telvero.logistic.yaantrafe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import callback.ResponseCallback2;

class LoginResponseCallback implements ResponseCallback2<String> {
    final Splash splash;
    final String empId, password;

    LoginResponseCallback(Splash splash, String empId, String password) {
        this.splash = splash;
        this.empId = empId;
        this.password = password;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONArray jsonArray = new JSONArray(result);
            // Only the first element is read. An empty array throws JSONException, which is
            // handled below like a failed login.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String resultStr = "";
            String role = "";
            if (!jsonObject.isNull("Result"))
                resultStr = jsonObject.getString("Result");
            String statusCode = "";
            if (!jsonObject.isNull("Status_code"))
                statusCode = jsonObject.getString("Status_code");
            if (!jsonObject.isNull("Role")) {
                role = jsonObject.getString("Role");
            }
            // getString turns a numeric 101 into "101" as well, so either JSON form matches.
            if (statusCode.equals("101")) {
                AppUtils.showCustomToast(splash, resultStr);
                AppUtils.savePreference(splash, "empId", empId);
                AppUtils.savePreference(splash, "password", password);
                AppUtils.savePreference(splash, "role", role);


                AppUtils.logPrint("deviceId>> " + AppUtils.getPreference(splash, "DeviceId"));

                // Connectivity is checked after the preferences are written. Without internet only
                // empId is removed, which is enough to stop the next auto-login.
                if (!AppUtils.requireInternet(splash)) {
                    AppUtils.showCustomToast(splash, "Internet Not Connect !");
                    AppUtils.removePreference(splash, "empId");
                    splash.navigateAfterDelay();
                    return;
                }
                // The empId passed here is read back from the preference saved just above.
                splash.registerDevice(AppUtils.getPreference(splash, "empId"), AppUtils.getPreference(splash, "DeviceId"));
            } else {
                AppUtils.showCustomToast(splash, resultStr);
                AppUtils.removePreference(splash, "empId");
                splash.navigateAfterDelay();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.removePreference(splash, "empId");
            splash.navigateAfterDelay();
        }
    }

    @Override
    public void onFailure(String result) {
        AppUtils.logError(result);
        AppUtils.removePreference(splash, "empId");
        splash.navigateAfterDelay();
    }
}
