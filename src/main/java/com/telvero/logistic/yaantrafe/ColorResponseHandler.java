/*
 * Fills a colour spinner from a JSON array reply. onSuccess puts a "Select" placeholder with id
 * "-1" first and appends one BrandItem per row. It then attaches a SpinnerItemAdapter over the
 * list and a ColorSelectedListener, which reads this handler's list and spinner back to record the
 * chosen colour on the activity. onFailure only logs.
 */
package com.telvero.logistic.yaantrafe;

import android.widget.Spinner;

import app.orders.SpinnerItemAdapter;

import callback.ResponseCallback2;

import model.BrandItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ColorResponseHandler implements ResponseCallback2<String> {
    final B2CRevenuePickupActivity activity;
    final ArrayList list;
    final Spinner spinner;

    ColorResponseHandler(B2CRevenuePickupActivity activity, ArrayList list, Spinner spinner) {
        this.activity = activity;
        this.list = list;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(String result) {
        try {

            JSONArray jsonArray = new JSONArray(result);
            // Because the placeholder sits at index 0, JSON row i lands at list index i + 1,
            // matching the spinner position ColorSelectedListener looks up.
            BrandItem select = new BrandItem("-1", "Select");
            list.add(select);
            for (int i = 0; i <jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);


                int colourId;
                // A null colourID becomes 0 and is stored as the string "0"; a null Name becomes
                // an empty string.
                if (jsonObject.isNull("colourID")) {
                    colourId = 0;
                } else {
                    colourId = jsonObject.getInt("colourID");
                }

                String name;
                if (jsonObject.isNull("Name")) {
                    name = "";
                } else {
                    name = jsonObject.getString("Name");
                }

                BrandItem item = new BrandItem(String.valueOf(colourId), name);

                list.add(item);

            }
            // Adapter and listener are attached only after the whole array parsed; a JSONException
            // leaves the spinner untouched.
            spinner.setAdapter(new SpinnerItemAdapter(activity.activity,
                    list));
            spinner.setOnItemSelectedListener(new ColorSelectedListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String error) {
        Constants.AppUtils.logError("Errror:"+error);
    }
}
