/*
 * Builds and sends an invoice for a repair ticket. showInvoiceForm opens a form dialog and hands
 * its widgets to separate listener objects, each of which is given this creator. confirmAmount
 * shows a yes/no prompt with the amount. submitInvoice posts a JSON request to the invoice
 * endpoint, and the reply goes to an OrderListCallback that holds this creator. The request mixes
 * the constructor's status, this class's static fields and static fields of
 * RepairOrderDetailFragment, and all of them are read at the moment submitInvoice runs.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import callback.ResultCallback;
import app.orders2.RepairOrderDetailFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceCreator {
    /**
     * Static, so one value is shared by every instance and by outside code; submitInvoice sends it
     * as InvoiceType, and the empty default goes out as is if nothing has set it.
     */
    public static String invoiceType="";
    /**
     * Static and shared like invoiceType; it is sent as DealAmount, while the Amount field of the
     * request comes from RepairOrderDetailFragment.dealAmount instead.
     */
    public static String dealAmount="0";
    Context context;
    String status = "";
    /**
     * Set to the form's starting amount by showInvoiceForm; submitInvoice does not read it.
     */
    String amount = "0";

    /**
     * The second argument is the status, sent as the "Status" field of
     * the invoice request.
     */
    public InvoiceCreator(Context context,String status) {
        this.context = context;
        this.status = status;
    }

    /**
     * The amount only goes into the prompt text, so "500" shows as the rupee sign followed by 500.
     * The answer is handled by DialogDismissCallback, which gets this creator, the form dialog
     * that led here and the form callback.
     */
    public void confirmAmount(String amount,final Dialog previousDialog,final ResultCallback formCallback) {
        Constants.AppUtils.showDialogWithCallback(context, "Are You Sure to Continue Create invoice with \u20B9" + amount + " Amount ?",true, new DialogDismissCallback(this, previousDialog, formCallback));
    }

    /**
     * ticketId is used only as a label. The amount fills a fixed label and also the editable field
     * that the submit listener later reads.
     */
    public void showInvoiceForm(final String ticketId,final String amount, final ResultCallback<String> callback) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.delivery_submit_form);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the dialog cannot be cancelled, back presses and outside touches do not close
        // it, so closing goes through the cancel button, submit or the key listener set below.
        dialog.setCancelable(false);


        LinearLayout amountLayout = dialog.findViewById(R.id.dd_amount_layout);
        LinearLayout paymentLayout = dialog.findViewById(R.id.dd_payment_layout);
        TextView ddId = dialog.findViewById(R.id.dd_ticket_id),textViewAmount = dialog.findViewById(R.id.dd_amount);
        Spinner ddType = dialog.findViewById(R.id.dd_invoice_spinner);
        final EditText dAmount = dialog.findViewById(R.id.dd_amount_text);
        EditText dRemark = dialog.findViewById(R.id.dd_remark_text);
        final LinearLayout paymentOptionLayout = dialog.findViewById(R.id.payment_option_layout);

        final RadioButton radioPmCash = dialog.findViewById(R.id.dd_pm_cash);
        final RadioButton radioPmNet = dialog.findViewById(R.id.dd_pm_internet_banking);
        final RadioButton radioPmOnline = dialog.findViewById(R.id.dd_pm_online);
        final Spinner paymentOption = dialog.findViewById(R.id.payment_option);
        final EditText txnId = dialog.findViewById(R.id.payment_transaction_no);

        final LinearLayout emailLayout = dialog.findViewById(R.id.dd_email_layout);
        final EditText email = dialog.findViewById(R.id.dd_email_text);

        Button submitBtn = dialog.findViewById(R.id.form_submit_btn);
        Button cancelBtn = dialog.findViewById(R.id.form_cancel_btn);

        // The payment options start hidden; the radio listeners below are given this layout so
        // they can show or hide it.
        paymentOptionLayout.setVisibility(View.GONE);


        ddId.setText("Ticket Id : " + ticketId);
        textViewAmount.setText("Amount : " + amount);
        dAmount.setText(amount);
        this.amount = amount;

        // The choices come from the invoice_type string array. The selection is handled by
        // InvoiceTypeListener, which also gets the amount, payment and email layouts and the email
        // field.
        ArrayAdapter<String> ddTypes = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, context.getResources().getStringArray(R.array.invoice_type));
        ddTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ddType.setAdapter(ddTypes);


        ddType.setOnItemSelectedListener(new InvoiceTypeListener(this,amountLayout, paymentLayout, emailLayout, email));

        // Each payment radio listener gets the other two buttons. The internet-banking and online
        // listeners also get the payment option spinner, and the cash listener does not.
        radioPmCash.setOnCheckedChangeListener(new CashCheckedListener(this, radioPmNet, radioPmOnline, paymentOptionLayout));
        radioPmNet.setOnCheckedChangeListener(new InternetBankingCheckedListener(this, radioPmCash, radioPmOnline, paymentOptionLayout, paymentOption));
        radioPmOnline.setOnCheckedChangeListener(new OnlineCheckedListener(this, radioPmNet, radioPmCash, paymentOptionLayout, paymentOption));

        // The submit, cancel and key listeners are all handed the same callback, so the caller is
        // reached from each of these three ways out of the form.
        submitBtn.setOnClickListener(new SubmitClickListener(this, dAmount, email, txnId, dRemark, dialog, callback));
        cancelBtn.setOnClickListener(new CancelClickListener(this, callback, dialog));
        dialog.setOnKeyListener(new DismissKeyListener(this, callback));

        dialog.show();

    }







    public void submitInvoice(String TicketId, String LeadNo, String OrderType, String OrderStatus, String SourceLoc, String DestinationLoc, String StartTime, String EndTime, String EmailId, String Distance) {
        Constants.AppUtils.showProgress(context, "Loading...");

        String invoiceUrl = api.ApiUrls.invoiceUrl;
        JSONObject object = new JSONObject();
        try {
            // The employee id is read from the stored empId preference at call time.
            object.put("EmpId", Constants.AppUtils.getPreference(context, "empId"));
            object.put("TicketId", TicketId);
            object.put("LeadNo", LeadNo);
            object.put("OrderType", OrderType);
            object.put("OrderStatus", OrderStatus);
            object.put("Status", status);
            // These payment and remark values come from static fields of
            // RepairOrderDetailFragment, so whatever was set there before this call is what gets
            // sent.
            object.put("Remark", RepairOrderDetailFragment.remark);
            object.put("Amount", RepairOrderDetailFragment.dealAmount);
            object.put("DealAmount", dealAmount);
            object.put("InvoiceType", invoiceType);
            object.put("PaymentMode", RepairOrderDetailFragment.paymentMode);
            object.put("PaymentOption", RepairOrderDetailFragment.paymentOption);
            object.put("PaymentTransaction", RepairOrderDetailFragment.paymentTransaction);
            object.put("SourceLoc", SourceLoc);
            object.put("DestinationLoc", DestinationLoc);
            object.put("StartTime", StartTime);
            object.put("EndTime", EndTime);
            object.put("EmailId", EmailId);
            object.put("Distance", Distance);
            // The six image path fields are always sent as empty strings.
            object.put("PhoneImagePath1", "");
            object.put("PhoneImagePath2", "");
            object.put("PhoneImagePath3", "");
            object.put("PhoneImagePath4", "");
            object.put("PhoneImagePath5", "");
            object.put("PhoneImagePath6", "");
        } catch (JSONException e1) {
            // A JSONException is only printed. The request below still goes out with whatever
            // fields were added before the failure.
            e1.printStackTrace();
        }
        // The body is the JSON text, and the response is handled by an OrderListCallback that
        // holds this creator.
        service.ApiClient.getInstance(context).new ApiRequest(invoiceUrl, object.toString(), new OrderListCallback(this)).execute();
    }


}
