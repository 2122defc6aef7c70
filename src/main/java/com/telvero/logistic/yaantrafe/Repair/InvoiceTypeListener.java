package com.telvero.logistic.yaantrafe.Repair;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.orders2.RepairOrderDetailFragment;

class InvoiceTypeListener implements AdapterView.OnItemSelectedListener {
    private final InvoiceCreator invoiceCreator;
    private final LinearLayout detailsLayout;
    private final LinearLayout paymentLayout;
    private final LinearLayout invoiceLayout;
    private final EditText email;

    InvoiceTypeListener(InvoiceCreator invoiceCreator, LinearLayout detailsLayout, LinearLayout paymentLayout, LinearLayout invoiceLayout, EditText email) {
        this.invoiceCreator = invoiceCreator;
        this.detailsLayout = detailsLayout;
        this.paymentLayout = paymentLayout;
        this.invoiceLayout = invoiceLayout;
        this.email = email;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spaces become underscores, so "Repair Invoice" is stored and compared as
        // "Repair_Invoice".
        InvoiceCreator.invoiceType = parent.getItemAtPosition(position).toString().replace(" ", "_");
        // "Select" is the placeholder entry and hides the same sections as a service-only invoice.
        if (InvoiceCreator.invoiceType.equalsIgnoreCase("Only_Service") || InvoiceCreator.invoiceType.equalsIgnoreCase("Select")) {
            detailsLayout.setVisibility(View.GONE);
            paymentLayout.setVisibility(View.GONE);
            invoiceLayout.setVisibility(View.GONE);
        } else {
            detailsLayout.setVisibility(View.VISIBLE);
            paymentLayout.setVisibility(View.VISIBLE);
            // The invoice section is shown only for a repair invoice; refund types show details
            // and payment without it.
            if (InvoiceCreator.invoiceType.equalsIgnoreCase("Repair_Invoice")) {
                invoiceLayout.setVisibility(View.VISIBLE);
            } else {
                invoiceLayout.setVisibility(View.GONE);
            }
            // Each selection of a detailed type overwrites whatever the user typed in the email
            // box with the stored order email.
            email.setText(RepairOrderDetailFragment.email);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // An empty type makes submit ask for an invoice type.
        InvoiceCreator.invoiceType = "";
    }
}
