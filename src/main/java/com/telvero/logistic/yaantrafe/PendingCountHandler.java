/*
 * Fills MainDecideMenu's pending badge with the sum of the counts for five order types, then calls
 * fetchCompletedCount. The completed count is requested only after a pending reply has parsed.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import callback.ResponseCallback2;

class PendingCountHandler implements ResponseCallback2<String> {
    final MainDecideMenu menu;

    PendingCountHandler(MainDecideMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        try {
            JSONArray jsonArray = new JSONArray(response);
            int phoneCash = 0, revenue = 0, delivery = 0, returns = 0, extended = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String SectionType = (jsonObject.isNull("SectionType") ? "" : jsonObject.getString("SectionType"));
                String orderType = (jsonObject.isNull("OrderType") ? "" : jsonObject.getString("OrderType"));
                // A null Count counts as 0.
                int count = (jsonObject.isNull("Count") ? 0 : jsonObject.getInt("Count"));
                // A type that appears twice keeps its last count, not the sum, and other types are
                // ignored. For example PhoneCash 2, Revenue 3 and Return 1 give a badge of 6.
                if (orderType.equals("PhoneCash")) {
                    phoneCash = count;
                }
                if (orderType.equals("Revenue")) {
                    revenue = count;
                }
                if (orderType.equals("Delivery")) {
                    delivery = count;
                }
                if (orderType.equals("Return")) {
                    returns = count;
                }
                if (orderType.equals("Extended")) {
                    extended = count;
                }
                orderType.equals("Laptop");
            }
            menu.pendingCount.setVisibility(View.VISIBLE);
            menu.pendingCount.setText(String.valueOf(phoneCash + revenue + delivery + returns + extended));
            menu.fetchCompletedCount();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        // A failure only dismisses progress; the badge stays as it was.
        AppUtils.dismissProgress();
    }
}
