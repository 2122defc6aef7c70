/*
 * Fills the state-of-supply spinner from a JSON array reply. onSuccess dismisses the progress
 * indicator, puts a "Select" placeholder with id "-1" first and appends one ReasonItem per row. It
 * then attaches a ReasonSpinnerAdapter and a StateSelectedListener, which reads this handler's
 * list and spinner. Both failure paths dismiss progress and show a toast.
 */
package com.telvero.logistic.yaantrafe;

import android.widget.Spinner;

import app.orders.ReasonSpinnerAdapter;

import callback.ResponseCallback2;

import model.ReasonItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StateResponseHandler implements ResponseCallback2<String> {
    final B2CRevenuePickupActivity activity;
    final ArrayList list;
    final Spinner spinner;

    StateResponseHandler(B2CRevenuePickupActivity activity, ArrayList list, Spinner spinner) {
        this.activity = activity;
        this.list = list;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(String result) {
        // Progress is dismissed before parsing, so it closes even when the reply is malformed.
        Constants.AppUtils.dismissProgress();
        try {

            JSONArray jsonArray = new JSONArray(result);
            // With the placeholder at index 0, JSON row i sits at list index i + 1, matching the
            // spinner position StateSelectedListener looks up.
            ReasonItem select = new ReasonItem("-1", "Select");
            list.add(select);
            for (int i = 0; i <jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);


                int stateId;
                // A null state_id becomes 0, stored as "0", and a null state_name becomes ""; a
                // non-numeric state_id throws and ends in the catch.
                if (jsonObject.isNull("state_id")) {
                    stateId = 0;
                } else {
                    stateId = jsonObject.getInt("state_id");
                }

                String stateName;
                if (jsonObject.isNull("state_name")) {
                    stateName = "";
                } else {
                    stateName = jsonObject.getString("state_name");
                }

                ReasonItem item = new ReasonItem(String.valueOf(stateId), stateName);

                list.add(item);

            }
            spinner.setAdapter(new ReasonSpinnerAdapter(activity.activity,
                    list));
            spinner.setOnItemSelectedListener(new StateSelectedListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the spinner gets no adapter, and the user sees only a generic
            // "Error" toast.
            Constants.AppUtils.showCustomToast(activity.activity, "Error");
        }

    }

    @Override
    public void onFailure(String error) {
        Constants.AppUtils.logError("Errror:"+error);
        Constants.AppUtils.dismissProgress();
        Constants.AppUtils.showCustomToast(activity.activity, error);
    }
}
