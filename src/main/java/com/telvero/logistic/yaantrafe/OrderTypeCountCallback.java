/*
 * Parses order-type counts for SelectOrderType and updates two badges. b2rCountView shows the B2R
 * count, and pcB2cExCountView shows the combined PhoneCash, Revenue, Delivery, Return and Extended
 * count. A badge is hidden when its count is not positive, and progress is dismissed on both
 * success and failure.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import callback.ResponseCallback2;

class OrderTypeCountCallback implements ResponseCallback2<String> {
    final SelectOrderType activity;

    OrderTypeCountCallback(SelectOrderType activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissProgress();
        try {
            JSONArray jsonArray = new JSONArray(result);
            int phoneCash = 0, revenue = 0, delivery = 0, retrun = 0, extended = 0
                    , laptop = 0;
            // An empty array skips the loop, leaving both badges as they were.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String sectionType = "";
                if (!jsonObject.isNull("SectionType"))
                    sectionType = jsonObject.getString("SectionType");
                String orderType = "";
                if (!jsonObject.isNull("OrderType"))
                    orderType = jsonObject.getString("OrderType");
                int count = 0;
                if (!jsonObject.isNull("Count"))
                    count = jsonObject.getInt("Count");
                // The B2R badge is updated for each B2R entry, so with duplicates the last one
                // decides; a count of 0 hides it.
                if (orderType.equals("B2R")) {
                    if (count > 0) {
                        activity.b2rCountView.setVisibility(View.VISIBLE);
                        activity.b2rCountView.setText(String.valueOf(count));
                    } else {
                        activity.b2rCountView.setVisibility(View.GONE);
                    }
                }
                // Only positive counts are stored, so a later zero entry for a type keeps the
                // earlier value instead of resetting it.
                if (orderType.equals("PhoneCash") && count > 0) {
                    phoneCash = count;
                }
                if (orderType.equals("Revenue") && count > 0) {
                    revenue = count;
                }
                if (orderType.equals("Delivery") && count > 0) {
                    delivery = count;
                }
                if (orderType.equals("Return") && count > 0) {
                    retrun = count;
                }
                if (orderType.equals("Extended") && count > 0) {
                    extended = count;
                }
                if (orderType.equals("Laptop") && count > 0) {
                    laptop = count;
                }


                // Recomputed after every element, so the badge ends up reflecting all entries
                // read. Visibility depends on the total including Laptop, while the text shows
                // only the other five types. Example: PhoneCash 2 and Laptop 1 give a visible
                // badge reading "2".
                int normal = phoneCash + revenue + delivery + retrun + extended;
                int total = normal + laptop;
                if (total > 0) {
                    activity.pcB2cExCountView.setVisibility(View.VISIBLE);
                    activity.pcB2cExCountView.setText(String.valueOf(normal));
                } else {
                    activity.pcB2cExCountView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String result) {
        AppUtils.dismissProgress();
    }
}
