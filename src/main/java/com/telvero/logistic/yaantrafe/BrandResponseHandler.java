/*
 * Parses a JSON array of brand rows from a network reply into BrandItem entries and shows them in
 * the activity's static brandRecycler. onSuccess appends one item per kept row to the caller's
 * list. It then installs a vertical LinearLayoutManager and a BrandAdapter over that list.
 * onFailure only logs.
 */
package com.telvero.logistic.yaantrafe;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.orders.BrandAdapter;

import callback.ResponseCallback2;

import model.BrandItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrandResponseHandler implements ResponseCallback2<String> {
    final B2CRevenuePickupActivity activity;
    /**
     * Caller-owned list; rows are appended and nothing here clears it, so anything it already
     * holds stays ahead of the new rows.
     */
    final ArrayList list;

    BrandResponseHandler(B2CRevenuePickupActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;

    }

    @Override
    public void onSuccess(String result) {
        try {

            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);


                // A null Brand_id becomes 0, and a null Brand_Name or Status_code becomes an empty
                // string, so a row with missing fields still yields an item; a non-numeric
                // Brand_id makes getInt throw and jumps to the catch.
                int brandId;
                if (jsonObject.isNull("Brand_id")) {
                    brandId = 0;
                } else {
                    brandId = jsonObject.getInt("Brand_id");
                }

                String brandName;
                if (jsonObject.isNull("Brand_Name")) {
                    brandName = "";
                } else {
                    brandName = jsonObject.getString("Brand_Name");
                }

                String statusCodes;
                if (jsonObject.isNull("Status_code")) {
                    statusCodes = "";
                } else {
                    statusCodes = jsonObject.getString("Status_code");
                }

                // A row whose Status_code is "103" adds nothing and hides the recycler, while
                // later rows are still parsed; e.g. a reply of a single "103" row leaves the list
                // unchanged and the recycler hidden, yet the adapter below is still attached.
                if (!statusCodes.equals("103")) {
                    BrandItem item = new BrandItem(brandId, brandName);

                    list.add(item);
                }else{
                    B2CRevenuePickupActivity.brandRecycler.setVisibility(View.GONE);
                }
            }
            // Setup runs only after the whole array parsed; a JSONException part-way leaves the
            // earlier rows in the list but attaches no new adapter.
            B2CRevenuePickupActivity.brandRecycler.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.activity);
            B2CRevenuePickupActivity.brandRecycler.setLayoutManager(linearLayoutManager);
            BrandAdapter adapter = new BrandAdapter(activity.activity, list);
            B2CRevenuePickupActivity.brandRecycler.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String error) {
        // Failures are only logged; the list and recycler are left as they were.
        Constants.AppUtils.logError("Error:"+error);
    }
}
