/*
 * Parses the tracking response for the fragment reached through TrackSubmitListener. It reads the
 * status and message from the first element. On "101" it turns every element into a string map,
 * appends each map to trackRecords and then calls drawRoute. Any other status, or a JSON error,
 * shows a toast and hides the report button.
 */
package app.orders2;

import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import callback.ResponseCallback2;

class TrackListCallback implements ResponseCallback2<String> {
    /**
     * The listener that sent the request. Its fragment field gives access to trackRecords,
     * drawRoute and reportButton.
     */
    final TrackSubmitListener owner;

    TrackListCallback(TrackSubmitListener listener) {
        this.owner = listener;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        try {
            JSONArray resultArray = new JSONArray(response);

            // A null status on the first element counts as success ("101"). A null message falls
            // back to "No record found". An empty array throws, and the catch treats it as no record.
            String statusCode = resultArray.getJSONObject(0).isNull("Status_code") ? "101" : resultArray.getJSONObject(0).getString("Status_code");
            String message = resultArray.getJSONObject(0).isNull("Message") ? "No record found" : resultArray.getJSONObject(0).getString("Message");

            // The comparison ignores case. On success the first element is read as a record as
            // well as for the status.
            if (statusCode.equalsIgnoreCase("101")) {
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject object = resultArray.getJSONObject(i);

                    HashMap<String, String> record = new HashMap<>();
                    record.put("Label", object.isNull("Label") ? "" : object.getString("Label"));
                    record.put("EmpCode", object.isNull("EmpCode") ? "" : object.getString("EmpCode"));
                    // Missing coordinates become the string "0.0", so each stored point stays
                    // numeric text.
                    record.put("Longitude", object.isNull("Longitude") ? "0.0" : object.getString("Longitude"));
                    record.put("Latitude", object.isNull("Latitude") ? "0.0" : object.getString("Latitude"));
                    record.put("Battery", object.isNull("Battery") ? "" : object.getString("Battery"));
                    record.put("Title", object.isNull("Title") ? "" : object.getString("Title"));
                    record.put("Description", object.isNull("Description") ? "" : object.getString("Description"));
                    record.put("TrackDateTime", object.isNull("TrackDateTime") ? "" : object.getString("TrackDateTime"));

                    record.put("EmpName", object.isNull("EmpName") ? "" : object.getString("EmpName"));
                    record.put("Address", object.isNull("Address") ? "" : object.getString("Address"));

                    // Records are appended and this callback never clears the list, so a second
                    // response adds to the points already stored.
                    owner.fragment.trackRecords.add(record);
                }

                // drawRoute is called once, after all elements are stored, so it sees the full
                // set.
                owner.fragment.drawRoute();

            } else {
                AppUtils.showCustomToast(owner.fragment.getContext(), message);
                owner.fragment.reportButton.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showCustomToast(owner.fragment.getContext(), "No record found");
            owner.fragment.reportButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String message) {
        // A transport failure leaves trackRecords and the report button unchanged.
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(owner.fragment.getContext(), message);
    }
}
