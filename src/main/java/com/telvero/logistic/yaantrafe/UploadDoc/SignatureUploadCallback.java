/*
 * Handles the server reply to a signature upload. It parses Status, FileName and msg and shows
 * msg. On Status "1" it returns RESULT_OK with result "1", PROOF_TYPE "sign" and the server's
 * FileName as IMAGE_PATH, then closes the signature screen.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.content.Intent;

import Constants.AppUtils;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SignatureUploadCallback implements ResultCallback<String> {
    
    private final SignatureUploadActivity signatureActivity;
    private final Activity activity;
    
    SignatureUploadCallback(SignatureUploadActivity signatureActivity, Activity activity) {
        this.signatureActivity = signatureActivity;
        this.activity = activity;
    }
    
    @Override
    public void onResult(String result) {
        AppUtils.dismissProgress();
        try {
            JSONObject jobj = new JSONObject(result);
            // Null or missing fields default to Status "0", an empty FileName and msg "Upload
            // Error", so an incomplete reply counts as a failure.
            String status = jobj.isNull("Status") ? "0" : jobj.getString("Status");
            String fileName = jobj.isNull("FileName") ? "" : jobj.getString("FileName");
            String statusMsg = jobj.isNull("msg") ? "Upload Error" :
                    jobj.getString("msg");
            if (status.equals("1")) {
                AppUtils.showCustomToast(activity, statusMsg);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "1");
                resultIntent.putExtra("PROOF_TYPE","sign");
                resultIntent.putExtra("IMAGE_PATH", fileName);
                signatureActivity.setResult(Activity.RESULT_OK, resultIntent);
                signatureActivity.finish();
            }
            else {
                // On failure or malformed JSON, no result is set and the signature screen stays
                // open.
                AppUtils.showCustomToast(activity, statusMsg);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showCustomToast(activity, "Upload Error");
        }
    }
}
