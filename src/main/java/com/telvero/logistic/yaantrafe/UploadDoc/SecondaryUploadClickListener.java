/*
 * Starts PcDocActivity's secondary upload when the internet check on its context passes; otherwise
 * it only shows a toast.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

import Constants.AppUtils;

class SecondaryUploadClickListener implements View.OnClickListener {
    final PcDocActivity activity;
    SecondaryUploadClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.requireInternet(activity.context))
            activity.uploadSecondary();
        else
            AppUtils.showCustomToast(activity.context, "Internet Not Connect !");
    }
}
