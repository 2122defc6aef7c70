/*
 * Handles the server's reply to a pickup submission. onSuccess dismisses the progress indicator,
 * parses the array and reads Message and Status_code, treating null fields as empty strings. A
 * "101" status runs the success path. Any other status just shows the message and leaves the form
 * open for another try. onFailure logs the error, dismisses progress and shows the error text.
 */
package com.telvero.logistic.yaantrafe;

import android.content.Intent;

import callback.ResponseCallback2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the pickup submission reply. Only the first array element is read.
 */
class SubmitResponseHandler implements ResponseCallback2<String> {

    final B2CRevenuePickupActivity activity;

    SubmitResponseHandler(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Progress is dismissed first, so it closes on every success-path outcome, including a
        // parse error.
        Constants.AppUtils.dismissProgress();
        try {

            JSONArray jsonArray = new JSONArray(result);

            // An empty array makes getJSONObject(0) throw; the catch prints the trace and no toast
            // appears.
            JSONObject object = jsonArray.getJSONObject(0);

            String message;
            if (object.isNull("Message")) {
                message = "";
            } else {
                message = object.getString("Message");
            }

            String statusCode;
            if (object.isNull("Status_code")) {
                statusCode = "";
            } else {
                statusCode = object.getString("Status_code");
            }


            // Status "101" means success. It clears the stored journey keys, opens Home, and
            // finishes every activity in this task.
            if (statusCode.equalsIgnoreCase("101")) {
                Constants.AppUtils.showCustomToast(activity.activity, message);
                // These four preference keys are removed before leaving, so the next journey
                // starts without them.
                Constants.AppUtils.removePreference(activity.activity, "LATLNG");
                Constants.AppUtils.removePreference(activity.activity, "TicketLead");
                Constants.AppUtils.removePreference(activity.activity, "StartTime");
                Constants.AppUtils.removePreference(activity.activity, "GeoPoints");
                // Home is started before finishAffinity so there is a screen to land on once this
                // task's activities close.
                Intent intent = new Intent(activity.activity, Home.class);
                activity.startActivity(intent);
                // finishAffinity makes sure back navigation cannot return into the submitted
                // ticket's screens.
                activity.finishAffinity();
            } else {
                // The server's message is shown as is and may be empty when the reply had no
                // Message.
                Constants.AppUtils.showCustomToast(activity.activity, message);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String error) {
        // Unlike the parse-error path, a transport failure always shows the error text to the
        // user.
        Constants.AppUtils.logError("Error" + error);
        Constants.AppUtils.dismissProgress();
        Constants.AppUtils.showCustomToast(activity.activity, error);
    }
}
