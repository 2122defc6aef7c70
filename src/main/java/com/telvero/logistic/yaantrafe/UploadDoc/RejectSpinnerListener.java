package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import Constants.AppUtils;

/**
 * Stores the chosen reject reason on PcDocActivity with spaces turned into "@" (so the placeholder
 * becomes "Select@Reason"), and shows the text field for "Other".
 */
class RejectSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PcDocActivity activity;
    final EditText text;

    RejectSpinnerListener(PcDocActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes reasonList directly, so the spinner's adapter must hold that list in
        // the same order.
        activity.rejectReason = activity.reasonList.get(position).toString().replace(" ", "@");
        AppUtils.logInfo("reject remarks>> " + activity.rejectReason);
        // The field is only ever shown here; picking another reason later does not hide it.
        if (activity.rejectReason.equals("Other"))
            text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
