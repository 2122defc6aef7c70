/*
 * Confirms logout from SelectOrderType. It dismisses the dialog, removes the saved employee id so
 * sign-in is no longer skipped, starts Login, and finishes every activity in the task via
 * finishAffinity so Back cannot return to them.
 */
package com.telvero.logistic.yaantrafe;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import Constants.AppUtils;

class LogoutConfirmListener implements View.OnClickListener {
    final SelectOrderType activity;
    final Dialog dialog;

    LogoutConfirmListener(SelectOrderType activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppUtils.removePreference(activity, "empId");
        Intent toLogin = new Intent(activity, Login.class);
        activity.startActivity(toLogin);
        ActivityCompat.finishAffinity(activity);
    }
}
