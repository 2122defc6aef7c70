/*
 * When a reject reason is picked, its text becomes the owner's rejectReason. The remark field is
 * shown only for an entry whose text is exactly "Other" and is hidden for every other entry. Index
 * i is read from owner.reasons, so that list must match the spinner's entries.
 */
package app.orders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import Constants.AppUtils;

class RejectRemarkSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AssignTaskAdapter owner;
    final EditText remarkText;

    RejectRemarkSpinnerListener(AssignTaskAdapter assignTaskAdapter, EditText rejectRemarkEdit) {
        owner = assignTaskAdapter;
        remarkText = rejectRemarkEdit;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        owner.rejectReason = owner.reasons.get(i).toString();
        AppUtils.logInfo("reject remarks bb>> " + owner.rejectReason);
        if (owner.reasons.get(i).toString().equals("Other")) {
            remarkText.setVisibility(View.VISIBLE);
        } else {
            remarkText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
