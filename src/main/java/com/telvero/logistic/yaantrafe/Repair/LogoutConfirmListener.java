/*
 * Confirms logout. It closes the dialog, removes the stored empId preference, opens the Login
 * screen and finishes every activity below this one that shares its affinity, so the back key
 * cannot return to them.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.telvero.logistic.yaantrafe.Login;

import Constants.AppUtils;

class LogoutConfirmListener implements View.OnClickListener {
    private final RepairB2CActivity activity;
    private final Dialog dialog;

    LogoutConfirmListener(RepairB2CActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.removePreference(activity, "empId");
        Intent intent = new Intent(activity, Login.class);
        activity.startActivity(intent);
        // Called after startActivity, so Login is already launched when these activities are
        // finished.
        ActivityCompat.finishAffinity(activity);
    }
}
