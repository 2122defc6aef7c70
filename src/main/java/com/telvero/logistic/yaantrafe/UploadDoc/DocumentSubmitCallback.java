/*
 * Handles the server reply to the document submission. With response code 200 it walks a JSON
 * array of Response/Message objects. A Response of 1 shows the message, removes four saved
 * preferences and moves to Home, while any other value shows the message and stops. On transport
 * failure the error message is shown, and both paths first dismiss the progress dialog.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.content.Intent;

import com.telvero.logistic.yaantrafe.Home;

import Constants.AppUtils;

import callback.ResponseCallback2;

import org.json.JSONArray;
import org.json.JSONObject;

class DocumentSubmitCallback implements ResponseCallback2<String> {
    
    private final LaptopDocumentActivity activity;
    
    DocumentSubmitCallback(LaptopDocumentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        try {
            // The reply is parsed only when AppUtils.responseCode equals 200; otherwise a
            // generic error toast is shown.
            if (AppUtils.responseCode == 200) {
                // An empty array shows nothing and keeps this screen open.
                JSONArray jsonarrayRoot = new JSONArray(response);
                for (int i = 0; i < jsonarrayRoot.length(); i++) {
                    JSONObject jsonobjRoot = jsonarrayRoot.getJSONObject(i);
                    // A missing or null Response counts as 0, meaning failure, and a missing
                    // Message gives an empty toast.
                    int status = jsonobjRoot.isNull("Response") ? 0 : jsonobjRoot.getInt("Response");
                    String statusMsg = jsonobjRoot.isNull("Message") ? "" : jsonobjRoot.getString("Message");
                    
                    if (status == 1) {
                        AppUtils.showCustomToast(activity, statusMsg);
                        // LATLNG, TicketLead, StartTime and GeoPoints are removed before Home is
                        // opened and this screen finishes.
                        AppUtils.removePreference(activity, "LATLNG");
                        AppUtils.removePreference(activity, "TicketLead");
                        AppUtils.removePreference(activity, "StartTime");
                        AppUtils.removePreference(activity, "GeoPoints");

                        activity.startActivity(new Intent(activity, Home.class));
                        activity.finish();
                    } else {
                        AppUtils.showCustomToast(activity, statusMsg);
                        return;
                    }
                }
            } else {
                AppUtils.showCustomToast(activity, "Something went wrong");
            }
            
            
        } catch (Exception e) {
            // Parse errors are only printed; the progress dialog is already gone and no toast
            // appears.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(String errorMsg) {
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(activity, errorMsg);
    }
}
