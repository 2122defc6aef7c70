/*
 * When the customer-rejection radio button becomes checked, unchecks the other option passed in,
 * sets orderStatus to REJECTED_BY_CUSTOMER and, if online, asks PcFinalCheckActivity to load
 * reason list 4 into the spinner.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import Constants.AppUtils;

class RejectByCustomerCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PcFinalCheckActivity activity;
    final RadioButton button;
    final Spinner spinner;
    RejectByCustomerCheckListener(PcFinalCheckActivity activity, RadioButton button, Spinner spinner) {
        this.activity = activity;
        this.button = button;
        this.spinner = spinner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only a newly checked state acts; unchecking this button does nothing.
        if (!checked) return;
        this.button.setChecked(false);
        // orderStatus is set even when offline, so RejectSubmitClickListener's empty-status check
        // passes once this option is tapped.
        activity.orderStatus = "REJECTED_BY_CUSTOMER";

        if (AppUtils.requireInternet(activity.activity))
            activity.loadReasons(4, spinner);
        else
            AppUtils.showCustomToast(activity.activity, "Internet Not Connect !");
    }
}
