/*
 * Handles the invoice dialog's cancel button. It reports "cancel" to the caller, closes the dialog
 * and resets the invoice and payment state held on InvoiceCreator and on
 * RepairOrderDetailFragment's static fields, so the next dialog starts empty.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.app.Dialog;
import android.view.View;

import callback.ResultCallback;

import app.orders2.RepairOrderDetailFragment;

class CancelClickListener implements View.OnClickListener {
    private final InvoiceCreator invoiceCreator;
    private final ResultCallback resultBack;
    private final Dialog dialog;

    CancelClickListener(InvoiceCreator invoiceCreator, ResultCallback resultBack, Dialog dialog) {
        this.invoiceCreator = invoiceCreator;
        this.resultBack = resultBack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before the reset, so it still sees the values as they were entered.
        resultBack.onResult("cancel");
        dialog.dismiss();
        invoiceCreator.status = "";
        RepairOrderDetailFragment.remark = "";
        // The amount goes back to "0" rather than empty, keeping it readable by Integer.parseInt
        // in SubmitClickListener.
        invoiceCreator.amount = "0";
        InvoiceCreator.invoiceType = "";
        RepairOrderDetailFragment.dealAmount = "";
        RepairOrderDetailFragment.paymentMode = "";
        RepairOrderDetailFragment.paymentOption = "";
        RepairOrderDetailFragment.paymentTransaction = "";
    }
}
