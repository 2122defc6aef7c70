package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

import Constants.AppUtils;

/**
 * Reject on PcDocActivity: opens the reject dialog only with a connection, as PcFinalCheckActivity
 * does.
 */
class RejectClickListener implements View.OnClickListener {
    final PcDocActivity activity;

    RejectClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Checked before the dialog opens, because choosing a side inside it loads reasons from
        // the server.
        if (AppUtils.requireInternet(activity.activity))
            activity.showRejectDialog();
        else
            AppUtils.showCustomToast(activity.activity, "Internet Not Connect !");
    }
}
