/*
 * Handles the reply to a return submit. The progress indicator closes and the raw reply is logged,
 * then only the first object of the reply array is read. Status_code "101" (case ignored) shows
 * the Message, removes the LATLNG, TicketLead, StartTime and GeoPoints preferences, and shows a
 * new OrderListFragment in the Home activity; other codes only show the Message.
 */
package app.orders2;

import com.telvero.logistic.yaantrafe.Home;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback2;

class ReturnSubmitCallback implements ResponseCallback2<String> {
    final RepairOrderDetailFragment fragment;

    ReturnSubmitCallback(RepairOrderDetailFragment repairOrderDetailFragment) {
        this.fragment = repairOrderDetailFragment;
    }

    @Override
    public void onSuccess(String result) {
        String status;
        String msg;
        Constants.AppUtils.dismissProgress();
        // Logged before parsing, so a reply that fails to parse still appears in the log.
        Constants.AppUtils.logPrint(result);
        try {
            JSONArray jsonArray = new JSONArray(result);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // Missing fields read as "", so a non-101 reply without a Message shows an empty
            // toast.
            msg = jsonObject.isNull("Message") ? "" : jsonObject.getString("Message");
            status = jsonObject.isNull("Status_code") ? "" : jsonObject.getString("Status_code");

            if (status.equalsIgnoreCase("101")) {
                Constants.AppUtils.showCustomToast(fragment.getContext(), msg);
                Constants.AppUtils.removePreference(fragment.getContext(), "LATLNG");
                Constants.AppUtils.removePreference(fragment.getContext(), "TicketLead");
                Constants.AppUtils.removePreference(fragment.getContext(), "StartTime");
                Constants.AppUtils.removePreference(fragment.getContext(), "GeoPoints");

                ((Home) fragment.getContext()).showFragment(new OrderListFragment(), "Order List");
            } else {
                Constants.AppUtils.showCustomToast(fragment.getContext(), msg);
            }
        } catch (JSONException e) {
            // Malformed JSON or an empty array ends here with only a stack trace, so the user sees
            // no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String result) {
        Constants.AppUtils.dismissProgress();
        Constants.AppUtils.showCustomToast(fragment.getContext(), result);
        Constants.AppUtils.logError("Error" + result);
    }
}
