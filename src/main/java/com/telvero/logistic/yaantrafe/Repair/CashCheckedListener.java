/*
 * Handles the cash radio of the repair invoice dialog. Checking it unchecks the banking and online
 * radios, hides the options layout and sets the shared payment mode to "Cash". Unchecking it
 * clears the mode. Both paths clear the payment option and transaction, because cash uses neither.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.orders2.RepairOrderDetailFragment;

class CashCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final InvoiceCreator invoiceCreator;
    private final RadioButton bankingRadio;
    private final RadioButton onlineRadio;
    private final LinearLayout paymentOptionsLayout;

    CashCheckedListener(InvoiceCreator invoiceCreator, RadioButton radioButtonInternetBanking, RadioButton radioButtonOnline, LinearLayout paymentOptionsLayout) {
        this.invoiceCreator = invoiceCreator;
        this.bankingRadio = radioButtonInternetBanking;
        this.onlineRadio = radioButtonOnline;
        this.paymentOptionsLayout = paymentOptionsLayout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // If the other radio was checked, unchecking it fires that radio's listener, which
            // clears paymentMode. "Cash" is written after those calls, so it is the value that
            // stays.
            bankingRadio.setChecked(false);
            onlineRadio.setChecked(false);
            paymentOptionsLayout.setVisibility(View.GONE);
            RepairOrderDetailFragment.paymentMode = "Cash";
        } else {
            // The options layout belongs to the other modes, so it is hidden in both branches.
            paymentOptionsLayout.setVisibility(View.GONE);
            RepairOrderDetailFragment.paymentMode = "";
        }
        // Runs after either branch, so no option or transaction carries over from another mode.
        RepairOrderDetailFragment.paymentOption = "";
        RepairOrderDetailFragment.paymentTransaction = "";

    }
}
