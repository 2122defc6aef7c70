/*
 * Mirrors the customer-rejection listener with status REJECTED_BY_TELVERO and reason list 5. The
 * list number and the spinner to fill are all that loadReasons receives.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import Constants.AppUtils;

/**
 * Picks the Telvero-side rejection on PcDocActivity: unchecks the sibling radio button by hand and
 * loads reason list 5 into the spinner.
 */
class RejectByTelveroRadioListener implements CompoundButton.OnCheckedChangeListener {
    final PcDocActivity activity;
    final RadioButton other;
    final Spinner spinner;

    RejectByTelveroRadioListener(PcDocActivity activity, RadioButton other, Spinner spinner) {
        this.activity = activity;
        this.other = other;
        this.spinner = spinner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecked events return here, so being cleared by the sibling's listener has no effect.
        if (!checked) return;
        other.setChecked(false);
        activity.orderStatus = "REJECTED_BY_TELVERO";

        // Without a connection only a toast shows, but orderStatus already holds the new side.
        if (AppUtils.requireInternet(activity.activity))
            activity.loadReasons(5, spinner);
        else
            AppUtils.showCustomToast(activity.activity, "Internet Not Connect !");
    }
}
