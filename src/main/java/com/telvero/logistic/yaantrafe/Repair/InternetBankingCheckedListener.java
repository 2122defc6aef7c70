/*
 * Handles the internet banking radio of the repair invoice dialog. When checked it unchecks the
 * cash and online radios, shows the banking options layout, sets the shared payment mode to
 * "Internet Banking", and refills the banking spinner from the banking option array with a
 * BankingOptionListener attached to record the choice. When unchecked it hides the layout and
 * clears mode and option. The transaction value is left as it is.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.telvero.logistic.yaantrafe.R;

import app.orders2.RepairOrderDetailFragment;

class InternetBankingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Supplies the context used to build the spinner adapter.
     */
    private final InvoiceCreator invoiceCreator;
    private final RadioButton cashRadio;
    private final RadioButton onlineRadio;
    private final LinearLayout bankingOptionsLayout;
    private final Spinner bankingSpinner;

    InternetBankingCheckedListener(InvoiceCreator invoiceCreator, RadioButton radioButtonCash, RadioButton radioButtonOnline, LinearLayout bankingOptionsLayout, Spinner bankingSpinner) {
        this.invoiceCreator = invoiceCreator;
        this.cashRadio = radioButtonCash;
        this.onlineRadio = radioButtonOnline;
        this.bankingOptionsLayout = bankingOptionsLayout;
        this.bankingSpinner = bankingSpinner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecking a checked radio fires its listener, which clears paymentMode and
            // paymentOption. The mode is set after these calls, so "Internet Banking" is the value
            // that stays.
            cashRadio.setChecked(false);
            onlineRadio.setChecked(false);
            bankingOptionsLayout.setVisibility(View.VISIBLE);
            RepairOrderDetailFragment.paymentMode = "Internet Banking";

            // Rebuilt on every check, so the spinner starts again from the first entry of the
            // banking array.
            final ArrayAdapter<CharSequence> paymentAdapter = new ArrayAdapter<>(invoiceCreator.context, android.R.layout.simple_spinner_dropdown_item, invoiceCreator.context.getResources().getStringArray(R.array.payment_option_banking));
            paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bankingSpinner.setAdapter(paymentAdapter);
            // The new option listener is given this object. The option text it stores uses
            // underscores for spaces.
            bankingSpinner.setOnItemSelectedListener(new BankingOptionListener(this));


        } else {
            // Clearing the option along with the mode leaves SubmitClickListener to ask for a mode
            // again.
            bankingOptionsLayout.setVisibility(View.GONE);
            RepairOrderDetailFragment.paymentMode = "";
            RepairOrderDetailFragment.paymentOption = "";

        }

    }
}
