/*
 * Turns the reasons response into choices on a spinner. The progress dialog is dismissed on every
 * path. On HTTP 200, each array element's "Reasons" value is appended to the caller's list, and
 * that list is bound to the spinner. A RejectSpinnerListener built from this callback reads the
 * same fragment and list back. Any other code, a parse error or a failure only shows a toast.
 */
package app.orders2;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback2;

class ReasonsLoadCallback implements ResponseCallback2<String> {
    final LaptopFragment fragment;
    final ArrayList reasons;
    final Spinner spinner;

    ReasonsLoadCallback(LaptopFragment fragment, ArrayList reasons, Spinner spinner) {
        this.fragment = fragment;
        this.reasons = reasons;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(String response) {
        Constants.AppUtils.dismissProgress();

        // The status comes from the static Constants.AppUtils.responseCode, not from the callback
        // arguments, so it must already be set for this response.
        if (Constants.AppUtils.responseCode == HttpURLConnection.HTTP_OK) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String reason;
                    // isNull is true both for a missing key and for JSON null, so
                    // [{"Reasons":null},{}] adds two empty strings.
                    if (jsonObject.isNull("Reasons")) {
                        reason = "";
                    } else {
                        reason = jsonObject.getString("Reasons");
                    }
                    // Entries are appended to whatever the list already holds, and entries added
                    // before a malformed element stay in the list after the catch.
                    reasons.add(reason);
                }

                spinner.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(),
                        android.R.layout.simple_spinner_item, reasons);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setOnItemSelectedListener(new RejectSpinnerListener(this));
            } catch (JSONException e) {
                e.printStackTrace();
                Constants.AppUtils.showCustomToast(fragment.getContext(), "Something went wrong");
            }
        } else {
            Constants.AppUtils.showCustomToast(fragment.getContext(), "Something went wrong");

        }
    }

    @Override
    public void onFailure(String message) {
        Constants.AppUtils.dismissProgress();
        Constants.AppUtils.showCustomToast(fragment.getContext(), message);
    }
}
