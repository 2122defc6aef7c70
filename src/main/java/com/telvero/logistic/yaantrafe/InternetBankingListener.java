/*
 * Handles the Internet Banking payment radio. Checking it unchecks the cash and online radios,
 * shows the payment option row and sets paymentMode to "Internet Banking". It also fills
 * paymentOptionSpinner from R.array.payment_option_banking and attaches a
 * PaymentOptionSelectedListener that writes paymentOption. Unchecking hides the row and clears
 * paymentMode and paymentOption.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

class InternetBankingListener implements CompoundButton.OnCheckedChangeListener {

    final B2CRevenuePickupActivity activity;

    InternetBankingListener(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.paymentCashRadio.setChecked(false);
            activity.paymentOnlineRadio.setChecked(false);
            activity.paymentOptionLayout.setVisibility(View.VISIBLE);
            // SubmitClickListener compares this exact mode text, ignoring case, to decide that a
            // payment option is required.
            activity.paymentMode = "Internet Banking";
            ArrayAdapter<String> paymentAdapter = new ArrayAdapter<String>(activity.activity,
                    android.R.layout.simple_spinner_dropdown_item, activity.getResources().
                    getStringArray(R.array.payment_option_banking));

            paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.paymentOptionSpinner.setAdapter(paymentAdapter);
            activity.paymentOptionSpinner.setOnItemSelectedListener(new PaymentOptionSelectedListener(this));
        } else {
            activity.paymentOptionLayout.setVisibility(View.GONE);
            activity.paymentMode = "";
            activity.paymentOption = "";
        }
    }
}
