/*
 * Reacts to the online payment radio button of the pickup activity by writing the chosen mode
 * straight into that activity's fields. When checked it unchecks the internet banking and cash
 * radios, shows the option layout, fills the option spinner from the online option array and
 * attaches a listener that writes the chosen option back into the same activity. When unchecked it
 * hides the layout and clears both mode and option.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

class OnlinePaymentListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Package-visible so OnlinePaymentOptionListener can reach the activity's paymentOption
     * through this listener.
     */
    final B2CRevenuePickupActivity activity;

    OnlinePaymentListener(B2CRevenuePickupActivity outer) {
        activity = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecking the other radios first keeps only one payment mode selected at a time.
            activity.paymentInternetBankingRadio.setChecked(false);
            activity.paymentCashRadio.setChecked(false);
            activity.paymentOptionLayout.setVisibility(View.VISIBLE);
            activity.paymentMode = "Online";

            // The adapter is rebuilt on every check, so the spinner starts again from the first
            // entry of the online array.
            final ArrayAdapter<CharSequence> paymentAdapter = new ArrayAdapter<>(activity.activity, android.R.layout.simple_spinner_dropdown_item, activity.getResources().getStringArray(R.array.payment_option_online));
            paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.paymentOptionSpinner.setAdapter(paymentAdapter);

            // A new option listener is attached on each check and is given this object as its
            // route to the activity.
            activity.paymentOptionSpinner.setOnItemSelectedListener(new OnlinePaymentOptionListener(this));
        } else {
            activity.paymentOptionLayout.setVisibility(View.GONE);
            activity.paymentMode = "";
            activity.paymentOption = "";
        }
    }
}
