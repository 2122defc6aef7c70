/*
 * Sets PcFinalCheckActivity.orderStatus to REJECTED_BY_TELVERO when its radio button becomes
 * checked. When online it requests the matching reasons for the spinner. Offline it only shows a
 * toast and leaves the spinner unchanged.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import Constants.AppUtils;

/**
 * Picks the Telvero-side rejection: unchecks the sibling radio button by hand and loads reason
 * list 5 into the spinner.
 */
class RejectByTelveroCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PcFinalCheckActivity activity;
    final RadioButton button;
    final Spinner spinner;
    RejectByTelveroCheckListener(PcFinalCheckActivity activity, RadioButton button, Spinner spinner) {
        this.activity = activity;
        this.button = button;
        this.spinner = spinner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecked events return immediately, so only a newly checked button changes the status.
        if (!checked) return;
        this.button.setChecked(false);
        // The status is set before the internet check, so it sticks even when the reasons cannot
        // be loaded.
        activity.orderStatus = "REJECTED_BY_TELVERO";

        if (AppUtils.requireInternet(activity.activity))
            activity.loadReasons(5, spinner);
        else
            AppUtils.showCustomToast(activity.activity, "Internet Not Connect !");
    }
}
