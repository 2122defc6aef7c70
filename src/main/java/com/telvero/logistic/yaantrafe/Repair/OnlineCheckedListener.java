/*
 * Handles the online radio of the repair invoice dialog. When checked it unchecks the cash and
 * internet banking radios, shows the online options layout, sets the shared payment mode to
 * "Online", and refills the online spinner from the online option array with an
 * OnlineOptionListener attached to map positions to option codes. When unchecked it hides the
 * layout and clears mode and option. The transaction value is left as it is.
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

class OnlineCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Supplies the context used to build the spinner adapter.
     */
    private final InvoiceCreator invoiceCreator;
    private final RadioButton cashRadio;
    private final RadioButton bankingRadio;
    private final LinearLayout onlineOptionsLayout;
    private final Spinner onlineSpinner;

    OnlineCheckedListener(InvoiceCreator invoiceCreator, RadioButton radioButtonCash, RadioButton radioButtonInternetBanking, LinearLayout onlineOptionsLayout, Spinner onlineSpinner) {
        this.invoiceCreator = invoiceCreator;
        this.cashRadio = radioButtonCash;
        this.bankingRadio = radioButtonInternetBanking;
        this.onlineOptionsLayout = onlineOptionsLayout;
        this.onlineSpinner = onlineSpinner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecking a checked radio fires its listener, which clears the shared mode and
            // option. The mode is written after these calls, so "Online" is the value that stays.
            cashRadio.setChecked(false);
            bankingRadio.setChecked(false);
            onlineOptionsLayout.setVisibility(View.VISIBLE);
            RepairOrderDetailFragment.paymentMode = "Online";

            // Rebuilt on every check, so the spinner returns to the first entry of the online
            // array.
            final ArrayAdapter<CharSequence> paymentAdapter = new ArrayAdapter<>(invoiceCreator.context, android.R.layout.simple_spinner_dropdown_item, invoiceCreator.context.getResources().getStringArray(R.array.payment_option_online));
            paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            onlineSpinner.setAdapter(paymentAdapter);
            // Each check attaches a new option listener that is given this object.
            onlineSpinner.setOnItemSelectedListener(new OnlineOptionListener(this));
        } else {
            // Clearing the option with the mode leaves SubmitClickListener to ask for a payment
            // mode again.
            onlineOptionsLayout.setVisibility(View.GONE);
            RepairOrderDetailFragment.paymentMode = "";
            RepairOrderDetailFragment.paymentOption = "";
        }
    }
}
