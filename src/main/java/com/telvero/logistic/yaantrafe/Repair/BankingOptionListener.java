/*
 * Stores the chosen internet banking option in RepairOrderDetailFragment's static paymentOption,
 * with each space turned into an underscore.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.view.View;
import android.widget.AdapterView;

import app.orders2.RepairOrderDetailFragment;

class BankingOptionListener implements AdapterView.OnItemSelectedListener {
    private final InternetBankingCheckedListener ibankingListener;

    BankingOptionListener(InternetBankingCheckedListener ibankingChecked) {
        ibankingListener = ibankingChecked;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, an entry "Any Bank" is stored as "Any_Bank".
        RepairOrderDetailFragment.paymentOption = parent.getItemAtPosition(position).toString().replace(" ", "_");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No selection clears the option.
        RepairOrderDetailFragment.paymentOption = "";
    }
}
