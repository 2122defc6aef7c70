/*
 * Parses a JSON array of per-order-type counts from the completed-count request and shows their
 * sum on the owning MainDecideMenu's completeCount view. The shared progress dialog is dismissed
 * whether the request succeeds or fails.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import callback.ResponseCallback2;

class CompletedCountCallback implements ResponseCallback2<String> {
    final MainDecideMenu activity;

    CompletedCountCallback(MainDecideMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Progress is dismissed before parsing, so a malformed response still clears the dialog
        // that fetchCompletedCount opened.
        AppUtils.dismissProgress();
        try {
            JSONArray jsonArray = new JSONArray(result);
            // Each counter starts at zero, so an order type absent from the response adds nothing
            // to the total.
            int phoneCash = 0, revenue = 0, delivery = 0, retrun = 0, extended = 0, laptop = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String sectionType = "";
                if (!jsonObject.isNull("SectionType"))
                    sectionType = jsonObject.getString("SectionType");
                String orderType = "";
                if (!jsonObject.isNull("OrderType"))
                    orderType = jsonObject.getString("OrderType");
                int count = 0;
                // isNull is also true for a missing key, so absent or null fields fall back to an
                // empty string or zero. A non-numeric Count still throws JSONException, and the
                // view is then left as it was.
                if (!jsonObject.isNull("Count"))
                    count = jsonObject.getInt("Count");
                // Matching is exact and case-sensitive, and unknown types are ignored. A repeated
                // type overwrites its earlier value, so the last entry wins, even when it is zero.
                if (orderType.equals("PhoneCash")) {
                    phoneCash = count;
                } else if (orderType.equals("Revenue")) {
                    revenue = count;
                } else if (orderType.equals("Delivery")) {
                    delivery = count;
                } else if (orderType.equals("Return")) {
                    retrun = count;
                } else if (orderType.equals("Extended")) {
                    extended = count;
                } else if (orderType.equals("Laptop")) {
                    laptop = count;
                }

            }
            activity.completeCount.setVisibility(View.VISIBLE);
            // Example: PhoneCash 2, Delivery 3 and Laptop 4 display "5", because the Laptop count
            // is not part of this sum.
            activity.completeCount.setText(String.valueOf(phoneCash + revenue + delivery + retrun + extended));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String result) {
        AppUtils.dismissProgress();
    }
}
