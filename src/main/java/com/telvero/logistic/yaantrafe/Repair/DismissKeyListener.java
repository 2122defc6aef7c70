/*
 * Treats the back key on the invoice dialog as cancel. It reports "cancel", dismisses the dialog
 * and clears the same invoice and payment state that CancelClickListener clears.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.content.DialogInterface;
import android.view.KeyEvent;

import callback.ResultCallback;

import app.orders2.RepairOrderDetailFragment;

class DismissKeyListener implements DialogInterface.OnKeyListener {
    private final InvoiceCreator invoiceCreator;
    private final ResultCallback resultBack;

    DismissKeyListener(InvoiceCreator invoiceCreator, ResultCallback resultBack) {
        this.invoiceCreator = invoiceCreator;
        this.resultBack = resultBack;
    }

    @Override
    public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The caller is told before the reset, so it still sees the entered values.
            resultBack.onResult("cancel");
            v.dismiss();
            invoiceCreator.status = "";
            RepairOrderDetailFragment.remark = "";
            invoiceCreator.amount = "0";
            InvoiceCreator.invoiceType = "";
            RepairOrderDetailFragment.dealAmount = "";
            RepairOrderDetailFragment.paymentMode = "";
            RepairOrderDetailFragment.paymentOption = "";
            RepairOrderDetailFragment.paymentTransaction = "";
        }
        // Returning false leaves the key event unconsumed, so the dialog's own key handling also
        // receives it.
        return false;
    }
}
