/*
 * Parses a JSON array of model rows into BrandItem entries and shows them in the activity's static
 * modelRecycler. Each kept row supplies ModelId, ModelName and Brand_Name and is appended to the
 * caller's list. A vertical LinearLayoutManager and a ModelAdapter over that list are then
 * installed. onFailure only logs.
 */
package com.telvero.logistic.yaantrafe;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.orders.ModelAdapter;

import callback.ResponseCallback2;

import model.BrandItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ModelResponseHandler implements ResponseCallback2<String> {
    final B2CRevenuePickupActivity activity;
    /**
     * Caller-owned list; rows are appended and never cleared here, so earlier contents stay ahead
     * of new rows.
     */
    final ArrayList list;

    ModelResponseHandler(B2CRevenuePickupActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;

    }

    @Override
    public void onSuccess(String result) {
        try {

            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i <jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);


                // ModelId is kept as a string: getString turns a numeric 12 into "12", and a null
                // id becomes "" rather than 0 as brand ids do.
                String modelId;
                if (jsonObject.isNull("ModelId")) {
                    modelId = "";
                } else {
                    modelId = jsonObject.getString("ModelId");
                }

                String modelName;
                if (jsonObject.isNull("ModelName")) {
                    modelName = "";
                } else {
                    modelName = jsonObject.getString("ModelName");
                }

                String brandName;
                if (jsonObject.isNull("Brand_Name")) {
                    brandName = "";
                } else {
                    brandName = jsonObject.getString("Brand_Name");
                }

                // A null Status_code becomes "", which never equals "103", so rows without a
                // status are kept.
                String statusCodes;
                if (jsonObject.isNull("Status_code")) {
                    statusCodes = "";
                } else {
                    statusCodes = jsonObject.getString("Status_code");
                }

                // Status_code "103" skips the row and hides modelRecycler.
                if (!statusCodes.equals("103")) {
                    BrandItem item = new BrandItem(modelId, modelName, brandName);

                    list.add(item);
                }else{
                    B2CRevenuePickupActivity.modelRecycler.setVisibility(View.GONE);
                }
            }
            // Setup runs after the loop even when a "103" row hid the recycler, and nothing here
            // makes it visible again; a JSONException part-way skips this setup, leaving the
            // earlier rows in the list.
            B2CRevenuePickupActivity.modelRecycler.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.activity);
            B2CRevenuePickupActivity.modelRecycler.setLayoutManager(linearLayoutManager);
            ModelAdapter adapter = new ModelAdapter(activity.activity, list);
            B2CRevenuePickupActivity.modelRecycler.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String error) {
        // Failures are only logged; the list and recycler are left untouched.
        Constants.AppUtils.logError("Error:"+error);
    }
}
