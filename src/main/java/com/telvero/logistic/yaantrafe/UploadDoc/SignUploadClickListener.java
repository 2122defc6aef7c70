/*
 * Starts PcDocActivity's signature upload when the internet check on its context passes; otherwise
 * it only shows a toast.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

import Constants.AppUtils;

class SignUploadClickListener implements View.OnClickListener {
    final PcDocActivity activity;
    SignUploadClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.requireInternet(activity.context))
            activity.uploadSign();
        else
            AppUtils.showCustomToast(activity.context, "Internet Not Connect !");
    }
}
