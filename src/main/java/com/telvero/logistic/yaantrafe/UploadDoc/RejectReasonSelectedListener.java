/*
 * Records the spinner's chosen rejection reason in PcFinalCheckActivity.reason, with spaces
 * replaced by "@", and shows the free-text field when "Other" is chosen.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import Constants.AppUtils;

class RejectReasonSelectedListener implements AdapterView.OnItemSelectedListener {
    final PcFinalCheckActivity activity;
    final EditText text;
    RejectReasonSelectedListener(PcFinalCheckActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the activity's reasonList, which must match the adapter's list.
        // Example: "Select Reason" becomes "Select@Reason", which RejectSubmitClickListener treats
        // as no choice.
        activity.reason = activity.reasonList.get(position).toString().replace(" ", "@");
        AppUtils.logInfo("reject remarks bb>> " + activity.reason);
        // Visibility is only ever turned on here.
        if (activity.reason.equals("Other"))
            text.setVisibility(View.VISIBLE);
    }

    @Override public void onNothingSelected(AdapterView<?> parent) { }
}
