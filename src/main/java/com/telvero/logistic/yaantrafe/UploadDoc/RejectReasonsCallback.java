/*
 * Receives the rejection-reason list from the server and shows it in a spinner. Each element's
 * Reasons value is appended to the caller's list, with a null value added as an empty string. A
 * new ArrayAdapter over that list is then set on the spinner and the spinner made visible.
 * Failures and non-200 outcomes only dismiss the progress dialog and show a toast.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import Constants.AppUtils;

import callback.ResponseCallback2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class RejectReasonsCallback implements ResponseCallback2<String> {
    final Activity activity;
    /**
     * This is the caller's own list object, not a copy. Entries are appended without clearing, so
     * a second load adds after the existing ones.
     */
    final ArrayList reasonList;
    final Spinner spinner;
    RejectReasonsCallback(PcFinalCheckActivity activity, Spinner spinner) {
        // Takes the activity's inner Activity and its reasonList, so the fetched reasons land in
        // the list that RejectReasonSelectedListener reads by position.
        this(activity.activity, activity.reasonList, spinner);
    }

    /** Fills the given screen's reason list, which already holds its "Select Reason" entry. */
    RejectReasonsCallback(Activity activity, ArrayList reasonList, Spinner spinner) {
        this.activity = activity;
        this.reasonList = reasonList;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        // Success is judged by AppUtils.responseCode being 200, not by anything in this
        // response.
        if (AppUtils.responseCode==200) {
            try{
                // The body must be a JSON array. Example: [{"Reasons":"Damaged"},{"Reasons":null}]
                // adds "Damaged" and "". Anything else throws JSONException, which is caught,
                // leaving the spinner as it was, though entries read before the error remain in
                // the list.
                JSONArray json = new JSONArray(response);
                for (int i=0;i<json.length();i++) {
                    JSONObject jsonObject = json.getJSONObject(i);
                    String reason = jsonObject.isNull("Reasons") ? "" : jsonObject.getString("Reasons");
                    reasonList.add(reason);
                }

                spinner.setVisibility(View.VISIBLE);
                ArrayAdapter<String> aa = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, reasonList);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(aa);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            AppUtils.showCustomToast(activity, "Something went wrong");
    }

    @Override
    public void onFailure(String error) {
        AppUtils.logPrint("Error>> " + error);
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(activity, error);
    }
}
