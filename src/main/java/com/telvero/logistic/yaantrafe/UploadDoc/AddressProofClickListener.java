/*
 * Handles the address-proof option. When requireInternet reports a connection, it asks the owning
 * PcDocActivity to fetch upload settings for "AddressProof"; otherwise it shows a no-internet
 * toast.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

class AddressProofClickListener implements View.OnClickListener {

    final PcDocActivity activity;

    AddressProofClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(Constants.AppUtils.requireInternet(activity.context)) {
            activity.fetchUploadConfig("AddressProof");
        } else {
            Constants.AppUtils.showCustomToast(activity.context,"Internet Not Connect !");
        }
    }
}
