/*
 * Handles the response to an order submit from LaptopFragment. On HTTP 200 it walks the response
 * array. Each "101" element shows its message, removes four stored preferences and moves the Home
 * activity to the order list. The first element with any other status shows its message and stops
 * the loop.
 */
package app.orders2;

import com.telvero.logistic.yaantrafe.Home;

import Constants.AppUtils;
import callback.ResponseCallback2;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderSubmitCallback implements ResponseCallback2<String> {
    final LaptopFragment owner;

    OrderSubmitCallback(LaptopFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        try {

            // The response body is parsed only when AppUtils.responseCode equals 200. Any other
            // value just shows a generic toast.
            if (AppUtils.responseCode == HttpURLConnection.HTTP_OK) {
                JSONArray array = new JSONArray(response);

                // Elements are handled in order. Every "101" element repeats the preference
                // removal and the fragment switch.
                for (int i = 0; i < array.length(); i++) {
                    String statusCode, message;
                    JSONObject object = array.getJSONObject(i);
                    // A null status becomes "0", which never equals "101", so such an element
                    // shows its message and ends the loop.
                    statusCode = object.isNull("Status_code") ? "0" : object.getString("Status_code");
                    message = object.isNull("Message") ? "" : object.getString("Message");

                    if (statusCode.equals("101")) {
                        AppUtils.showCustomToast(owner.getContext(), message);
                        // These four preference keys are removed before the order list is shown,
                        // so that screen starts without them.
                        AppUtils.removePreference(owner.getContext(), "LATLNG");
                        AppUtils.removePreference(owner.getContext(), "TicketLead");
                        AppUtils.removePreference(owner.getContext(), "StartTime");
                        AppUtils.removePreference(owner.getContext(), "GeoPoints");
                        ((Home) owner.getContext()).showFragment(new OrderListFragment(), "Order List");
                    } else {
                        AppUtils.showCustomToast(owner.getContext(), message);
                        break;
                    }
                }

            } else {
                AppUtils.showCustomToast(owner.getContext(), "Something went wrong");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(owner.getContext(), message);
    }
}
