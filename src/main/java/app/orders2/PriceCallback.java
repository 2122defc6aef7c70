/*
 * Handles the price check response for LaptopFragment. On HTTP 200 with status "101" it marks the
 * price as checked, shows the final price and passes that price to prepareOrderData. Any other
 * status sets the payable price to "0".
 */
package app.orders2;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import Constants.AppUtils;
import callback.ResponseCallback2;

class PriceCallback implements ResponseCallback2<String> {
    final LaptopFragment owner;

    PriceCallback(LaptopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        try {
            if (AppUtils.responseCode == HttpURLConnection.HTTP_OK) {
                // This response is a single JSON object, not an array as in the other order
                // callbacks.
                JSONObject object = new JSONObject(response);

                // The key here is "StatusCode" with no underscore. A null value becomes "0", which
                // takes the else branch.
                String statusCode = object.isNull("StatusCode") ? "0" : object.getString("StatusCode");
                String finalPrice = object.isNull("FinalPrice") ? "0" : object.getString("FinalPrice");

                if (statusCode.equals("101")) {
                    // priceChecked is set before prepareOrderData runs, so that method already
                    // sees the price as checked.
                    owner.priceChecked = true;
                    owner.payablePriceText.setText(finalPrice);
                    owner.prepareOrderData(finalPrice);

                } else {
                    // priceChecked is not reset here, so a true value from an earlier check stays
                    // in place.
                    owner.payablePriceText.setText("0");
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
