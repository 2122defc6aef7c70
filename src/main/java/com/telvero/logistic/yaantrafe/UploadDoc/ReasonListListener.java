package com.telvero.logistic.yaantrafe.UploadDoc;

import android.widget.Spinner;

/**
 * Fills PcDocActivity's reason spinner from a JSON array of objects with a "Reasons" field; a null
 * value becomes an empty entry.
 */
class ReasonListListener extends RejectReasonsCallback {
    ReasonListListener(PcDocActivity activity, Spinner spinner) {
        // Hands over the activity's own reasonList, so the spinner and RejectSpinnerListener index
        // the same list.
        super(activity.activity, activity.reasonList, spinner);
    }
}
