/*
 * Writes the selected Internet Banking payment option to the activity, reached through the owning
 * InternetBankingListener, as the item's text with spaces turned into underscores (e.g. "A B"
 * becomes "A_B"), or "" when nothing is selected.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;
import android.widget.AdapterView;

class PaymentOptionSelectedListener implements AdapterView.OnItemSelectedListener {

    final InternetBankingListener owner;

    PaymentOptionSelectedListener(InternetBankingListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.activity.paymentOption = parent.getItemAtPosition(position).toString().replace(" ", "_");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        owner.activity.paymentOption = "";
    }
}
