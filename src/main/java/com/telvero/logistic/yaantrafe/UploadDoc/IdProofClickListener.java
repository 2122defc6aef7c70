/*
 * Handles the ID-proof option. When requireInternet reports a connection, it asks the owning
 * PcDocActivity to fetch upload settings for "IDProof"; otherwise it shows a no-internet toast.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

class IdProofClickListener implements View.OnClickListener {

    final PcDocActivity activity;

    IdProofClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(Constants.AppUtils.requireInternet(activity.context)) {
            activity.fetchUploadConfig("IDProof");
        } else {
            Constants.AppUtils.showCustomToast(activity.context,"Internet Not Connect !");
        }
    }
}
