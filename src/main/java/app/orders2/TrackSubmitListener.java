/*
 * Submits the track dialog. Every click first resets the fragment's view, lists and map. Then, if
 * the employee code and date are both non-blank, it shows a progress dialog and posts them with
 * the admin field to the track history URL. A TrackListCallback built from this listener receives
 * the reply. The dialog is dismissed either way.
 */
package app.orders2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import service.ApiClient;

class TrackSubmitListener implements View.OnClickListener {
    final TrackMapFragment fragment;
    final EditText empCodeText;
    final EditText dateText;
    final EditText adminText;
    final Dialog dialog;

    TrackSubmitListener(TrackMapFragment fragment, EditText empCodeText, EditText dateText, EditText adminText, Dialog dialog) {
        this.fragment = fragment;
        this.empCodeText = empCodeText;
        this.dateText = dateText;
        this.adminText = adminText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.fragmentLayout.setVisibility(View.VISIBLE);
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.locations.clear();
        fragment.trackRecords.clear();
        fragment.latLngs.clear();
        // map.clear removes all markers and polylines, including the current-location marker, and
        // needs onMapReady to have set fragment.map.
        fragment.map.clear();
        // Blankness is tested on trimmed text but the untrimmed text is sent, so " E1 " passes and
        // is posted as " E1 ".
        if (!TextUtils.isEmpty(empCodeText.getText().toString().trim()) && !TextUtils.isEmpty(dateText.getText().toString().trim())) {
            Constants.AppUtils.showProgress(fragment.getContext(), "Please Wait...");
            fragment.apiUrl = ApiUrls.TRACK_HISTORY;
            JSONObject obj = new JSONObject();
            try {
                obj.put("EmpCode", empCodeText.getText().toString());
                obj.put("Date", dateText.getText().toString());
                // Admin is sent even when empty, since only the code and date are checked.
                obj.put("Admin", adminText.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.getInstance(fragment.getContext()).new ApiRequest(fragment.apiUrl, obj.toString(), new TrackListCallback(this)).execute();

        } else {
            // With incomplete input, hiding the report button matches the lists already cleared
            // above, which leave nothing to report.
            fragment.reportButton.setVisibility(View.GONE);

        }
        dialog.dismiss();

    }
}
