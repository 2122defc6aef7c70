/*
 * Handles the reject-reasons response. It dismisses the progress indicator and, when
 * Constants.AppUtils.responseCode is 200, parses the body as a JSON array of objects, appends each
 * Reasons value to the adapter's reasons list and shows the spinner bound to that list. Other
 * codes show a toast, and failures are only logged.
 */
package app.orders;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import callback.ResponseCallback2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReasonsLoadListener implements ResponseCallback2<String> {


    final AssignTaskAdapter owner;
    final Spinner spinner;

    ReasonsLoadListener(AssignTaskAdapter assignTaskAdapter,Spinner spi) {
        owner=assignTaskAdapter;
        spinner=spi;
    }

    @Override
    public void onSuccess(String result) {
        Constants.AppUtils.dismissProgress();
        if (Constants.AppUtils.responseCode == 200) {

            try {
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // A missing or JSON-null Reasons field becomes an empty entry rather than
                    // being skipped.
                    String reasons = jsonObject.isNull("Reasons") ? "" : jsonObject.getString("Reasons");

                    // Entries are appended to whatever the list already holds.
                    owner.reasons.add(reasons);
                }

                spinner.setVisibility(View.VISIBLE);
                ArrayAdapter aa = new ArrayAdapter(owner.context, android.R.layout.simple_spinner_item,owner.reasons);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(aa);

            } catch (JSONException e) {
                // On a parse error, reasons appended before it stay in the list and the spinner is
                // left as it was.
                e.printStackTrace();
            }

        } else {
            Constants.AppUtils.showCustomToast(owner.context, "Something went wrong");
        }
    }

    @Override
    public void onFailure(String message) {
        Constants.AppUtils.logPrint("Error>> " + message);
    }
}
