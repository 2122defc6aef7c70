/*
 * A result callback that closes the invoice dialog and then reports "ok" to the caller, whatever
 * response it is given.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.app.Dialog;

import callback.ResultCallback;

class DialogDismissCallback implements ResultCallback<String> {
    private final InvoiceCreator invoiceCreator;
    private final Dialog dialog;
    private final ResultCallback resultBack;

    DialogDismissCallback(InvoiceCreator invoiceCreator, Dialog dialog, ResultCallback resultBack) {
        this.invoiceCreator = invoiceCreator;
        this.dialog = dialog;
        this.resultBack = resultBack;
    }

    @Override
    public void onResult(String response) {
        // The response string is ignored. The caller is told "ok" only after the dialog is
        // dismissed.
        dialog.dismiss();
        resultBack.onResult("ok");
    }
}
