/*
 * Handles the reply to the phone order submit. Only the first object of the reply array is read,
 * and its Status_code, compared with "101" ignoring case, decides between finishing the order and
 * only showing its Message. On success the LATLNG, TicketLead, StartTime and GeoPoints preferences
 * are removed and the Home activity shows a new OrderListFragment. A failed request toasts and
 * logs the error text.
 */
package app.orders2;

import com.telvero.logistic.yaantrafe.Home;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback2;

/**
 * Same handling as ReturnSubmitCallback, for the phone order submit. It does not log the raw reply.
 */
class PhoneOrderSubmitCallback implements ResponseCallback2<String> {
    final RepairOrderDetailFragment fragment;

    PhoneOrderSubmitCallback(RepairOrderDetailFragment repairOrderDetailFragment) {
        this.fragment = repairOrderDetailFragment;
    }

    @Override
    public void onSuccess(String result) {
        String status;
        String msg;
        // Dismissed before parsing, so the indicator closes even when the reply is not valid JSON.
        Constants.AppUtils.dismissProgress();
        try {
            JSONArray jsonArray = new JSONArray(result);
            // An empty array makes this throw JSONException, which lands in the catch with no
            // toast.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // Missing or null fields become "", so a non-101 reply without a Message shows an
            // empty toast.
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
