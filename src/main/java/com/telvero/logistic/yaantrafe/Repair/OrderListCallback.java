/*
 * Handles the server reply to an invoice request. It hides the progress indicator, then reads
 * Message and Status_code from the first object of the JSON array reply. On code "101" it shows
 * the message, removes the saved location, lead, start time and geo point preferences, and
 * switches the Home screen to the order list. Any other code only shows the message. A failure is
 * logged and its error text shown.
 */
package com.telvero.logistic.yaantrafe.Repair;

import com.telvero.logistic.yaantrafe.Home;

import Constants.AppUtils;

import app.orders2.OrderListFragment;

import callback.ResponseCallback2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListCallback implements ResponseCallback2<String> {
    private final InvoiceCreator invoiceCreator;

    OrderListCallback(InvoiceCreator invoiceCreator) {
        this.invoiceCreator = invoiceCreator;
    }

    @Override
    public void onSuccess(String response) {
        // Dismissed first, so the indicator closes whether or not the body parses.
        AppUtils.dismissProgress();
        try {
            // The body must be a JSON array with at least one object. Otherwise JSONException is
            // thrown and handled by the catch below, which shows no toast.
            JSONObject reply = new JSONArray(response).getJSONObject(0);
            // isNull is true both for a missing key and for JSON null, so either case becomes an
            // empty string.
            String msg = reply.isNull("Message") ? "" : reply.getString("Message");
            String code = reply.isNull("Status_code") ? "" : reply.getString("Status_code");
            // The code is compared as text, so "101" matches and a number 101 read with getString
            // does too.
            if (code.equalsIgnoreCase("101")) {
                AppUtils.showCustomToast(invoiceCreator.context, msg);
                AppUtils.removePreference(invoiceCreator.context, "LATLNG");
                AppUtils.removePreference(invoiceCreator.context, "TicketLead");
                AppUtils.removePreference(invoiceCreator.context, "StartTime");
                AppUtils.removePreference(invoiceCreator.context, "GeoPoints");
                ((Home) invoiceCreator.context).showFragment(new OrderListFragment(), "Order List");
            } else {
                AppUtils.showCustomToast(invoiceCreator.context, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        AppUtils.logError("Error" + error);
        AppUtils.dismissProgress();
        // The raw error text is shown to the user as it is.
        AppUtils.showCustomToast(invoiceCreator.context, error);
    }
}
