/*
 * Validates and submits the repair invoice dialog. It first reads the amount and email fields. It
 * then checks the invoice type. For the two refund types and a repair invoice it also checks the
 * amount, the payment mode and, for internet banking or online, the payment option. A repair
 * invoice also needs a valid email. Each failed check shows a toast and returns with the dialog
 * still open. On success it appends the remark. For the three amount-bearing types it passes the
 * typed amount to InvoiceCreator.confirmAmount. For other types it closes the dialog and reports
 * "ok".
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import Constants.AppUtils;

import callback.ResultCallback;

import app.orders2.RepairOrderDetailFragment;

class SubmitClickListener implements View.OnClickListener {
    private final InvoiceCreator invoiceCreator;
    private final EditText amount;
    private final EditText email;
    private final EditText paymentTransaction;
    private final EditText remark;
    private final Dialog dialog;
    private final ResultCallback resultBack;

    SubmitClickListener(InvoiceCreator invoiceCreator, EditText amount, EditText email, EditText paymentTransaction, EditText remark, Dialog dialog, ResultCallback resultBack) {
        this.invoiceCreator = invoiceCreator;
        this.amount = amount;
        this.email = email;
        this.paymentTransaction = paymentTransaction;
        this.remark = remark;
        this.dialog = dialog;
        this.resultBack = resultBack;
    }

    @Override
    public void onClick(View v) {
        // Written before any check, so a failed submit still leaves the typed text in
        // InvoiceCreator.dealAmount.
        InvoiceCreator.dealAmount = amount.getText().toString();
        RepairOrderDetailFragment.email = email.getText().toString().trim();

        // Empty means nothing is selected, since InvoiceTypeListener clears the type on no
        // selection. "Select" is the spinner's placeholder entry.
        if (InvoiceCreator.invoiceType.isEmpty() || InvoiceCreator.invoiceType.equalsIgnoreCase("Select")) {
            AppUtils.showCustomToast(invoiceCreator.context, "Select Invoice Type");
        } else {
            // Refund and repair invoices need a valid amount and payment details
            if (InvoiceCreator.invoiceType.equalsIgnoreCase("Service_Refund_Invoice") || InvoiceCreator.invoiceType.equalsIgnoreCase("Repair_Refund_Invoice") || InvoiceCreator.invoiceType.equalsIgnoreCase("Repair_Invoice")) {
                if (InvoiceCreator.dealAmount.isEmpty()) {
                    AppUtils.showCustomToast(invoiceCreator.context, "Enter Amount");
                    return;
                } else if (Integer.parseInt(InvoiceCreator.dealAmount) == 0) {
                    AppUtils.showCustomToast(invoiceCreator.context, "Enter Valid Amount");
                    return;
                } else if (Integer.parseInt(InvoiceCreator.dealAmount) > Integer.parseInt(invoiceCreator.amount) && !InvoiceCreator.invoiceType.equalsIgnoreCase("Repair_Invoice")) {
                    AppUtils.showCustomToast(invoiceCreator.context, "Enter Valid Amount");
                    return;
                } else if (RepairOrderDetailFragment.paymentMode.isEmpty()) {
                    AppUtils.showCustomToast(invoiceCreator.context, "Select Payment Mode");
                    return;
                } else if (RepairOrderDetailFragment.paymentMode.equalsIgnoreCase("Internet Banking") || RepairOrderDetailFragment.paymentMode.equalsIgnoreCase("Online")) {
                    if (RepairOrderDetailFragment.paymentOption.isEmpty() || RepairOrderDetailFragment.paymentOption.equalsIgnoreCase("Select")) {
                        AppUtils.showCustomToast(invoiceCreator.context, "Select Payment Option");
                        return;
                    } else {
                        // The transaction text is read only for these two modes. For cash it stays
                        // empty, as CashCheckedListener left it.
                        RepairOrderDetailFragment.paymentTransaction = paymentTransaction.getText().toString().trim();
                    }
                }
            } else {
                // Any other type, such as a service-only invoice, sends a zero amount.
                InvoiceCreator.dealAmount = "0";
            }

            // Only a repair invoice requires an email, matching the email section
            // InvoiceTypeListener shows for that type.
            if (InvoiceCreator.invoiceType.equals("Repair_Invoice")) {
                if (RepairOrderDetailFragment.email.isEmpty()) {
                    AppUtils.showCustomToast(invoiceCreator.context, "Enter Email Id");
                    return;
                } else if (!AppUtils.isValidEmail(RepairOrderDetailFragment.email)) {
                    AppUtils.showCustomToast(invoiceCreator.context, "Enter Valid Email Id");
                    return;
                }
            }

            // Remarks accumulate. With an earlier remark "A" and new text "B", the stored value
            // becomes "A~B". The first remark is stored alone.
            RepairOrderDetailFragment.remark = RepairOrderDetailFragment.remark.isEmpty() ? remark.getText().toString().trim() : RepairOrderDetailFragment.remark + "~" + remark.getText().toString().trim();
            // The fragment's dealAmount takes invoiceCreator.amount, not the typed amount, which
            // goes to confirmAmount instead.
            RepairOrderDetailFragment.dealAmount = invoiceCreator.amount;
            if (InvoiceCreator.invoiceType.equals("Service_Refund_Invoice") || InvoiceCreator.invoiceType.equals("Repair_Refund_Invoice") || InvoiceCreator.invoiceType.equals("Repair_Invoice")) {
                // The dialog is not closed here. It is passed on to confirmAmount together with
                // the callback.
                invoiceCreator.confirmAmount(InvoiceCreator.dealAmount, dialog, resultBack);
            } else {
                // Types without an amount finish at once and report "ok".
                dialog.dismiss();
                resultBack.onResult("ok");
            }
        }
    }
}
