/*
 * Reacts to the invoice type spinner of the repair invoice dialog. It stores the chosen type in
 * InvoiceCreator's static invoiceType, with spaces turned into underscores, and shows or hides the
 * amount, payment and email sections to match. SubmitClickListener later reads the same
 * invoiceType to decide which checks to run and whether to confirm an amount.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.orders2.RepairOrderDetailFragment;

class InvoiceTypeListener implements AdapterView.OnItemSelectedListener {
    private final InvoiceCreator invoiceCreator;
    private final LinearLayout amountLayout;
    private final LinearLayout paymentLayout;
    private final LinearLayout emailLayout;
    private final EditText email;

    InvoiceTypeListener(InvoiceCreator invoiceCreator, LinearLayout amountLayout, LinearLayout paymentLayout, LinearLayout emailLayout, EditText email) {
        this.invoiceCreator = invoiceCreator;
        this.amountLayout = amountLayout;
        this.paymentLayout = paymentLayout;
        this.emailLayout = emailLayout;
        this.email = email;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, an entry "Repair Invoice" becomes "Repair_Invoice", the form compared here
        // and in SubmitClickListener.
        InvoiceCreator.invoiceType = parent.getItemAtPosition(position).toString().replace(" ", "_");
        // The "Select" placeholder and a service-only invoice take no amount or payment, so all
        // three sections are hidden.
        if (InvoiceCreator.invoiceType.equalsIgnoreCase("Only_Service") || InvoiceCreator.invoiceType.equalsIgnoreCase("Select")) {
            amountLayout.setVisibility(View.GONE);
            paymentLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.GONE);
        } else {
            amountLayout.setVisibility(View.VISIBLE);
            paymentLayout.setVisibility(View.VISIBLE);
            // The email section is shown only for a repair invoice; refund types show amount
            // and payment without it.
            if (InvoiceCreator.invoiceType.equalsIgnoreCase("Repair_Invoice")) {
                emailLayout.setVisibility(View.VISIBLE);
            } else {
                emailLayout.setVisibility(View.GONE);
            }
            // Fills the email box from RepairOrderDetailFragment's email for every type that shows
            // the amount section, including types whose email section stays hidden.
            email.setText(RepairOrderDetailFragment.email);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // An empty type makes SubmitClickListener ask for an invoice type.
        InvoiceCreator.invoiceType = "";
    }
}
