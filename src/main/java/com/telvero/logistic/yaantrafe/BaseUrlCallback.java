/*
 * Handles the reply to the base-URL request that Splash.fetchBaseUrl sends. It reads the
 * Description field, saves it as the CommonBaseUrl preference and moves Splash on to
 * loadAppConfig. An empty or null field, unparseable JSON or a failed request shows a
 * non-cancelable error dialog whose callback finishes Splash.
 */
package com.telvero.logistic.yaantrafe;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback2;

class BaseUrlCallback implements ResponseCallback2<String> {
    final Splash splash;

    BaseUrlCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // isNull is true for a missing key as well as a JSON null, so both become "" and take
            // the error branch.
            String baseUrl = jsonObject.isNull("Description") ?
                    "" : jsonObject.getString("Description");
            if (baseUrl.isEmpty()) {
                Constants.AppUtils.showDialogWithCallback(splash, "Something went wrong", false, new ExitAfterErrorCallback(this));
            } else {
                Constants.AppUtils.savePreference(splash, "CommonBaseUrl", baseUrl);
                splash.loadAppConfig();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Constants.AppUtils.showDialogWithCallback(splash, "Something went wrong", false, new ExitAfterErrorCallback(this));
        }
    }

    @Override
    public void onFailure(String error) {
        Constants.AppUtils.showDialogWithCallback(splash, "Something went wrong", false, new ExitAfterErrorCallback(this));
    }
}
