/*
 * Handles the reply to LaptopFragment's request. An element with Response 1 clears the stored
 * tracking preferences and returns Home to the order list; any other element shows its Message.
 */
package app.orders2;

import com.telvero.logistic.yaantrafe.Home;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import Constants.AppUtils;
import callback.ResponseCallback2;

class RejectedOrderCallback implements ResponseCallback2<String> {
  final LaptopFragment owner;

  RejectedOrderCallback(LaptopFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String s) {
    AppUtils.dismissProgress();

    try {
      // Parses the response only when the shared responseCode value is 200.
      if (AppUtils.responseCode == HttpURLConnection.HTTP_OK) {
        JSONArray jArray = new JSONArray(s);
        for (int i = 0; i < jArray.length(); i++) {
          JSONObject jsonObject = jArray.getJSONObject(i);
          // A missing or null Response counts as 0 and takes the message path.
          int response = jsonObject.isNull("Response") ? 0 : jsonObject.getInt("Response");
          String mess = jsonObject.isNull("Message") ? "" : jsonObject.getString("Message");

          // Every element with Response 1 repeats the cleanup and the fragment switch. The first
          // element with any other value shows its message and ends the loop.
          if (response == 1) {

            AppUtils.removePreference(owner.getContext(), "LATLNG");
            AppUtils.removePreference(owner.getContext(), "TicketLead");
            AppUtils.removePreference(owner.getContext(), "StartTime");
            AppUtils.removePreference(owner.getContext(), "GeoPoints");

            ((Home) owner.getContext()).showFragment(new OrderListFragment(), "Order List");
          } else {
            AppUtils.showCustomToast(owner.getContext(), mess);
            break;
          }
        }
      } else {
        AppUtils.showCustomToast(owner.getContext(), "Something went wrong.");
      }
    } catch (Exception e) {
      // The cast to Home requires LaptopFragment to be hosted by Home. Any exception, whether a
      // failed cast or bad JSON, ends in the generic toast.
      e.printStackTrace();
      AppUtils.showCustomToast(owner.getContext(), "Something went wrong.");
    }
  }

  @Override
  public void onFailure(String s) {
    AppUtils.dismissProgress();
    AppUtils.showCustomToast(owner.getContext(), s);
  }
}
