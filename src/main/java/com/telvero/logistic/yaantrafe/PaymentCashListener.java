/*
 * Handles the cash payment radio. Checking it unchecks the Internet Banking and online radios,
 * hides the payment option row and sets paymentMode to "Cash". Unchecking hides the row and clears
 * the mode.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;
import android.widget.CompoundButton;

class PaymentCashListener implements CompoundButton.OnCheckedChangeListener {
    final B2CRevenuePickupActivity activity;

    PaymentCashListener(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.paymentInternetBankingRadio.setChecked(false);
            activity.paymentOnlineRadio.setChecked(false);
            activity.paymentOptionLayout.setVisibility(View.GONE);
            activity.paymentMode = "Cash";
        } else {
            activity.paymentOptionLayout.setVisibility(View.GONE);
            activity.paymentMode = "";
        }
        // Both branches clear paymentOption and paymentTransaction, so no option or transaction
        // entered under another mode survives a switch to cash.
        activity.paymentOption = "";
        activity.paymentTransaction = "";
    }
}
