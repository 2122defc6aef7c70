package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import Constants.AppUtils;

import callback.ResponseCallback2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills PcDocActivity's reason spinner from a JSON array of objects with a "Reasons" field; a null
 * value becomes an empty entry.
 */
class ReasonListListener implements ResponseCallback2<String> {
    final PcDocActivity activity;
    final Spinner spinner;

    ReasonListListener(PcDocActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        if (AppUtils.timeoutSeconds == 200) {
            try {
                JSONArray json = new JSONArray(response);
                for (int i = 0; i < json.length(); i++) {
                    JSONObject jsonObject = json.getJSONObject(i);
                    String reason = jsonObject.isNull("Reasons") ? "" : jsonObject.getString("Reasons");
                    activity.reasonList.add(reason);
                }

                spinner.setVisibility(View.VISIBLE);
                ArrayAdapter<String> aa = new ArrayAdapter<>(activity.activity, android.R.layout.simple_spinner_item, activity.reasonList);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(aa);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            AppUtils.showCustomToast(activity.activity, "Something went wrong");
    }

    @Override
    public void onFailure(String error) {
        AppUtils.logPrint("Error>> " + error);
    }
}
