/*
 * Binds order maps to rows with Delivered, Returned and NextDay checkboxes and keeps each order's
 * chosen outcome as a string in statusList. It also posts a cash collection for an order to the
 * server. On the first bind of each position, the server's Orderstatus pre-checks a box, may add
 * shipping through the fragment, and records a status. Later changes go through per-row listener
 * objects built in onBindViewHolder. Return and next-day reasons are picked in modal dialogs,
 * whose submit records the reason for selectedPosition. deliveryStatus, the reason fields and
 * selectedPosition are shared state that must be set before the call that reads them.
 */
package app.orders;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import app.orders2.AssignedItemFragment;
import callback.ResultCallback;
import service.ApiClient;

public class ReturnOrderAdapter extends RecyclerView.Adapter<ReturnOrderAdapter.OrderViewHolder>
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Each map is one order keyed by server field names such as OrderId, RequestId, Orderstatus,
     * TotalAmount, ShippingCharge and ModifyOn; rows read these keys directly.
     */
    ArrayList<HashMap<String, String>> orderList;
    Context context;
    private LayoutInflater inflater;
    private Dialog reasonDialog;
    /**
     * Cleared to null each time showConfirmation opens its dialog.
     */
    public String joinedStatuses = "";
    /**
     * updateStatus copies this into every entry it adds, so it must hold the intended outcome
     * before that call.
     */
    public String deliveryStatus = "";
    /**
     * Starts as "Cash" and only changes through togglePaymentType; it is sent as PaymentType by
     * submitCollection.
     */
    public String paymentType = "";
    /**
     * Last value picked in the secondary reason spinner; onClick rejects the placeholder "Select
     * Sub Reason".
     */
    public String subReason = "";
    /**
     * Last value picked in the main reason spinner, combined with subReason when a return reason
     * is submitted.
     */
    public String mainReason = "";
    /**
     * Last value picked in any spinner other than the main and secondary reason spinners, such as
     * the next-day spinner.
     */
    public String nextDayReason = "";

    /**
     * One string per recorded outcome, in the form OrderId_RequestId_status_remark; one order may
     * hold more than one entry.
     */
    ArrayList<String> statusList;
    AssignedItemFragment listener;
    /**
     * Positions already bound once, so the server-status pre-marking below runs at most once per
     * position.
     */
    private ArrayList<Integer> checkedPositions = new ArrayList<>();
    /**
     * Set by each reason dialog; its cancel buttons report "cancel" through it, while the submit
     * buttons do not call it.
     */
    public ResultCallback resultCallback;
    /**
     * The row that a submitted reason belongs to; it must be set before a dialog's submit button
     * is pressed.
     */
    int selectedPosition;
    EditText returnRemarkEdit;
    EditText nextDayRemarkEdit;
    public String remarks = "";


    public ReturnOrderAdapter(Context context, ArrayList<HashMap<String, String>> orderList, AssignedItemFragment listener) {
        inflater = LayoutInflater.from(context);
        this.orderList = orderList;
        this.context = context;
        statusList = new ArrayList<>();
        this.listener = listener;
        paymentType = "Cash";
    }

    // Entries have the form OrderId_RequestId_status_remark
    void updateStatus(int position, String remark) {
        // A null remark is stored as "none", so every entry keeps four underscore-separated parts.
        String rema = remark == null ? "none" : remark;
        if (statusList.size() > 0) {
            for (int i = 0; i < statusList.size(); i++) {
                    // Only this order's entries are dropped, and entries carrying "NoReason" are
                    // kept, so a server pre-mark survives a later choice.
                    if (statusList.get(i).startsWith(orderList.get(position).get("OrderId") + "_" + orderList.get(position).get("RequestId") + "_") && !statusList.get(i).contains("NoReason")) {
                        statusList.remove(i);
                    }
            }
        }
        // For example, OrderId "A1", RequestId "R9", deliveryStatus "Returned" and remark "x"
        // append "A1_R9_Returned_x".
        if (deliveryStatus.equalsIgnoreCase("Delivered")) {
            statusList.add(orderList.get(position).get("OrderId") + "_" + orderList.get(position).get("RequestId")
                    + "_" + deliveryStatus + "_" + rema);
        } else {
            statusList.add(orderList.get(position).get("OrderId") + "_" + orderList.get(position).get("RequestId")
                    + "_" + deliveryStatus + "_" + rema);
        }
        AppUtils.logInfo("status>> " + statusList.toString());
    }

    /**
     * Sends one order's collection as JSON to collectionUrl, with the employee code read from the
     * "empId" preference. The reply goes to an OrderSubmitCallback that holds this adapter.
     */
    final void submitCollection(String orderNo, String requestNo, String totalAmount, String shippingCharges) {
        AppUtils.showProgress(context, "Please Wait...");
        // The cash to collect already holds the shipping (AssignedItemFragment.addShipping), which is
        // also sent on its own. A non-numeric or null input throws before any request is sent.
        String collectionAmount = String.valueOf(Float.parseFloat(totalAmount));
        String url = ApiUrls.collectionUrl;
        JSONObject object = new JSONObject();
        try {
            object.put("OrderNo", orderNo);
            object.put("RequestNo", requestNo);
            object.put("CollectionAmount", collectionAmount);
            object.put("EmpCode", AppUtils.getPreference(context, "empId"));
            object.put("PaymentType", paymentType);
            object.put("ShippingCharges", shippingCharges);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.logError("URL>> " + url);
        AppUtils.logError("Param>> " + object.toString());
        ApiClient.getInstance(context).new ApiRequest(url, object.toString(), new OrderSubmitCallback(this)).execute();
    }

    /**
     * Removes this order's entries whose text contains remark, which callers use as a status name
     * such as "Delivered".
     */
    void removeStatus(int position, String remark) {
        if (statusList.size() > 0) {
            for (int i = 0; i < statusList.size(); i++) {
                // Only this row's entries match: they start with its own "OrderId_RequestId_".
                if (statusList.get(i).startsWith(orderList.get(position).get("OrderId") + "_" + orderList.get(position).get("RequestId") + "_") && statusList.get(i).contains(remark)) {
                    statusList.remove(i);
                    // Removing a Delivered entry also takes the row's shipping back out through
                    // the fragment, undoing the addShipping done when the row was pre-marked.
                    if (remark.equalsIgnoreCase("Delivered"))
                        listener.adjustShipping(orderList.get(position).get("TotalAmount"), Float.parseFloat(orderList.get(position).get("ShippingCharge")));
                    AppUtils.logInfo("status again>> " + statusList);
                }
            }
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.assign_task_row, parent, false);
        OrderViewHolder holder = new OrderViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        AppUtils.logInfo("positionss> " + position);
        // The Delivered pre-mark records "NoReason" and adds the row's total and shipping through
        // the fragment.
        if (orderList.get(position).get("Orderstatus").equalsIgnoreCase("Delivered") && !checkedPositions.contains(position)) {
            holder.deliveredCheck.setChecked(true);
            deliveryStatus = "Delivered";
            listener.addShipping(orderList.get(position).get("TotalAmount"), Float.parseFloat(orderList.get(position).get("ShippingCharge")));
            updateStatus(position, "NoReason");
        }
        if (orderList.get(position).get("Orderstatus").equalsIgnoreCase("Returned") && !checkedPositions.contains(position)) {
            holder.returnedCheck.setChecked(true);
            deliveryStatus = "Returned";
            // The server's remark is recorded with its spaces turned into "@", as are the remarks
            // taken from the reason dialogs.
            updateStatus(position, orderList.get(position).get("Remarks").replace(" ", "@"));
        }
        // A dispatched order modified with a later date is pre-marked as next day
        if (orderList.get(position).get("Orderstatus").equalsIgnoreCase("Dispatched") && !checkedPositions.contains(position)) {
            // Both dates are passed through the same second-precision format before comparing, so
            // a ModifyOn later than the current second pre-checks NextDay. A ModifyOn that fails
            // to parse leaves the row unmarked.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            try {
                SimpleDateFormat oldModifyDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Date oldDate = oldModifyDate.parse(orderList.get(position).get("ModifyOn"));
                Date d2 = sdf.parse(sdf.format(new Date()));
                Date d1 = sdf.parse(sdf.format(oldDate));
                if (d2.before(d1)) {
                    holder.nextDayCheck.setChecked(true);
                    deliveryStatus = "NextDay";
                    updateStatus(position, "NoReason");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Recording the position here blocks all three pre-mark branches on later binds, so
        // shipping and statuses are not added again.
        checkedPositions.add(position);
        holder.orderNoText.setText(orderList.get(position).get("OrderId"));
        holder.nameText.setText(orderList.get(position).get("CustName"));
        holder.addressText.setText(orderList.get(position).get("CustAddress"));
        holder.callText.setText(orderList.get(position).get("Mobile"));
        holder.orderTypeText.setText(orderList.get(position).get("OrderType"));
        holder.requestIdText.setText(orderList.get(position).get("RequestId"));
        holder.brandText.setText(orderList.get(position).get("Brand"));
        holder.modelText.setText(orderList.get(position).get("Model"));
        holder.imeiText.setText(orderList.get(position).get("IMEI"));
        holder.colourText.setText(orderList.get(position).get("Colour"));
        // The prefix is the rupee sign.
        holder.priceText.setText("\u20B9 " + orderList.get(position).get("TotalAmount"));
        holder.paymentModeText.setText(orderList.get(position).get("PaymentMode"));
        holder.shopAddressText.setText(orderList.get(position).get("ShopName"));
        holder.shippingChargeText.setText("\u20B9 "+orderList.get(position).get("ShippingCharge"));
        holder.nextDayDateText.setText(orderList.get(position).get("NextDay"));
        // ModifyOn arrives as yyyy-MM-dd'T'HH:mm:ss and is shown as dd/MM/yyyy HH:mm:ss; a parse
        // failure leaves the assign time text unset.
        try {
            SimpleDateFormat oldModifyDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date oldDate = oldModifyDate.parse(orderList.get(position).get("ModifyOn"));
            SimpleDateFormat newModifiedDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
            String finalModifiedDate = newModifiedDate.format(oldDate);
            holder.assignTimeText.setText(finalModifiedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty or missing NextDay shows "Not Applied"; otherwise the order-number header is
        // tinted to flag a next-day order.
        if (TextUtils.isEmpty(orderList.get(position).get("NextDay"))) {
            holder.nextDayDateText.setText("Not Applied");
        } else {
            holder.orderNoLayout.setBackgroundColor(context.getResources().getColor(R.color.dare_brown));
        }


        // An empty ShopName hides the shop address block.
        if (orderList.get(position).get("ShopName").equalsIgnoreCase("")) {
            holder.shopAddressLayout.setVisibility(View.GONE);
        }

        // Every listener gets this adapter and the position, so it can reach statusList, the
        // dialogs and the order map for this row.
        holder.deliveredCheck.setOnClickListener(new DeliveredClickListener(this, holder, position));
        holder.returnedCheck.setOnClickListener(new ReturnClickListener(this, holder, position));
        holder.nextDayCheck.setOnClickListener(new NextDayClickListener(this, holder, position));

        // On a fresh holder, these are attached after the pre-check calls above, so those
        // setChecked calls do not reach them.
        holder.deliveredCheck.setOnCheckedChangeListener(new DeliveredUncheckListener(this, position));
        holder.returnedCheck.setOnCheckedChangeListener(new ReturnedUncheckListener(this, position));
        holder.nextDayCheck.setOnCheckedChangeListener(new NextDayUncheckListener(this, position));

        holder.callLayout.setOnClickListener(new CallClickListener(this, position));
    }

    /**
     * Opens the return-reason dialog. It cannot be dismissed by back or outside touch, so only its
     * submit and cancel buttons close it, and both go to onClick. Choices in the main spinner
     * reach onItemSelected, which fills the secondary spinner inside this same dialog.
     */
    public void showReasonDialog(ResultCallback<String> callback) {
        resultCallback = callback;
        reasonDialog = new Dialog(context);
        reasonDialog.setContentView(R.layout.reason_dialog);
        reasonDialog.setCancelable(false);
        returnRemarkEdit = reasonDialog.findViewById(R.id.return_remark);
        Button submitButton = reasonDialog.findViewById(R.id.submit_reason);
        Button cancelButton = reasonDialog.findViewById(R.id.cancel_return);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        Spinner mainReasonSpinner = reasonDialog.findViewById(R.id.main_reason_spinner);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(R.array.main_reasons));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mainReasonSpinner.setAdapter(dataAdapter);
        mainReasonSpinner.setOnItemSelectedListener(this);
        reasonDialog.show();
    }

    /**
     * Looks up the secondary spinner in reasonDialog, so it only works while the return-reason
     * dialog is the current reasonDialog. Each call replaces the spinner's list.
     */
    public void showSecondaryReasons(String[] reasonList) {
        Spinner secondaryReasonSpinner = reasonDialog.findViewById(R.id.seconday_reason_spinner);
        ArrayAdapter<String> finalAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, reasonList);
        finalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondaryReasonSpinner.setAdapter(finalAdapter);
        secondaryReasonSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same row, and the
        // checks and header tint set on bind do not carry over to other rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Opens the next-day reason dialog, which reuses reasonDialog and resultCallback. Its spinner
     * choices reach onItemSelected's last branch and set nextDayReason.
     */
    public void showNextDayDialog(ResultCallback<String> callback) {
        resultCallback = callback;
        reasonDialog = new Dialog(context);
        reasonDialog.setContentView(R.layout.next_day_dialog);
        reasonDialog.setCancelable(false);
        nextDayRemarkEdit = reasonDialog.findViewById(R.id.next_day_remark);
        Button submitButton = reasonDialog.findViewById(R.id.submit_nextDay_reason);
        Button cancelButton = reasonDialog.findViewById(R.id.cancel_nextDay_reason);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        Spinner nextDayReasonSpinner = reasonDialog.findViewById(R.id.next_day_spinner);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, context.getResources().getStringArray(R.array.next_day_schedule));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nextDayReasonSpinner.setAdapter(dataAdapter);
        nextDayReasonSpinner.setOnItemSelectedListener(this);
        reasonDialog.show();
    }

    /**
     * Any value other than "Cash", compared without case, becomes "Cash".
     */
    public void togglePaymentType() {
        if (paymentType.equalsIgnoreCase("Cash")) {
            paymentType = "Cheque";
        } else {
            paymentType = "Cash";
        }
    }

    public void showConfirmation() {
        // The dialog's save button gets a ConfirmClickListener that holds this adapter and the
        // dialog.
        joinedStatuses = null;
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.confirmation_dialog);
        Button submitButton = dialog.findViewById(R.id.save);
        submitButton.setOnClickListener(new ConfirmClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // One handler serves the buttons of both reason dialogs, told apart by view id.
        switch (v.getId()) {
            case R.id.submit_reason:
                // A sub reason that was never picked is still "", which passes this check.
                if (subReason.equalsIgnoreCase("Select Sub Reason")) {
                    AppUtils.showCustomToast(context, "Please select reason");
                } else {
                    remarks = returnRemarkEdit.getText().toString().trim().replaceAll(" ", "@");
                    // The remark becomes "Main,Sub_remarks" with spaces as "@", so main "No
                    // Money", sub "Next Week" and text "call later" give
                    // "No@Money,Next@Week_call@later".
                    updateStatus(selectedPosition, mainReason.replace(" ", "@") + "," + subReason.replace(" ", "@") + "_" + remarks);
                    reasonDialog.cancel();
                }
                break;
            case R.id.cancel_return:
                // Cancel tells the caller through the callback and records no status.
                resultCallback.onResult("cancel");
                reasonDialog.cancel();
                break;
            case R.id.submit_nextDay_reason:
                // "Select Reasons" is the placeholder that blocks a next-day submit.
                if (nextDayReason.equalsIgnoreCase("Select Reasons")) {
                    AppUtils.showCustomToast(context, "Please select reason");
                } else {
                    remarks = nextDayRemarkEdit.getText().toString().trim().replaceAll(" ", "@");
                    // The next-day remark is "reason_remarks" with spaces as "@", added for
                    // selectedPosition.
                    updateStatus(selectedPosition, nextDayReason.replace(" ", "@") + "_" + remarks);
                    reasonDialog.cancel();
                }
                break;
            case R.id.cancel_nextDay_reason:
                resultCallback.onResult("cancel");
                reasonDialog.cancel();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves all three spinners: the main reason spinner, the secondary reason
        // spinner and, in the last branch, any other spinner.
        Spinner mSpinner = (Spinner) parent;
        if (mSpinner.getId() == R.id.main_reason_spinner) {
            // The selected main reason's text is matched against main_reasons entries 0 to 7, and
            // each match loads its own secondary list; entry 0 loads select_reason.
            if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(context.getResources().getStringArray(R.array.main_reasons)[0])) {
                showSecondaryReasons(context.getResources().getStringArray(R.array.select_reason));
            }
            if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(context.getResources().getStringArray(R.array.main_reasons)[1])) {
                showSecondaryReasons(context.getResources().getStringArray(R.array.damage_phone));
            }
            if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(context.getResources().getStringArray(R.array.main_reasons)[2])) {
                showSecondaryReasons(context.getResources().getStringArray(R.array.payment_issue));
            }
            if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(context.getResources().getStringArray(R.array.main_reasons)[3])) {
                showSecondaryReasons(context.getResources().getStringArray(R.array.customer_refuse));
            }
            if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(context.getResources().getStringArray(R.array.main_reasons)[4])) {
                showSecondaryReasons(context.getResources().getStringArray(R.array.faulty_product));
            }
            if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(context.getResources().getStringArray(R.array.main_reasons)[5])) {
                showSecondaryReasons(context.getResources().getStringArray(R.array.wrong_prduct));
            }
            if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(context.getResources().getStringArray(R.array.main_reasons)[6])) {
                showSecondaryReasons(context.getResources().getStringArray(R.array.category_mismatch));
            }
            if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(context.getResources().getStringArray(R.array.main_reasons)[7])) {
                showSecondaryReasons(context.getResources().getStringArray(R.array.customer_not_available));
            }
            // The main reason is stored whatever its index, even when none of the eight entries
            // matched.
            mainReason = parent.getItemAtPosition(position).toString();
        } else if (mSpinner.getId() == R.id.seconday_reason_spinner) {
            subReason = parent.getItemAtPosition(position).toString();
        } else {
            nextDayReason = parent.getItemAtPosition(position).toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * All row views are looked up once per holder; the fields are private to the holder, but the
     * three checkboxes stay package-visible.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNoText, nameText, addressText, callText, orderTypeText, assignTimeText,
                requestIdText, brandText, modelText, imeiText, colourText, priceText, paymentModeText,
                shopAddressText;
        CheckBox deliveredCheck, returnedCheck, nextDayCheck;
        private RelativeLayout shopAddressLayout;
        private LinearLayout callLayout;
        private TextView shippingChargeText, nextDayDateText;
        private RelativeLayout orderNoLayout;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderNoText = (TextView) itemView.findViewById(R.id.order_no);
            nameText = (TextView) itemView.findViewById(R.id.name);
            addressText = (TextView) itemView.findViewById(R.id.address);
            callText = (TextView) itemView.findViewById(R.id.call);
            orderTypeText = (TextView) itemView.findViewById(R.id.order_type);
            assignTimeText = (TextView) itemView.findViewById(R.id.assign_time);
            requestIdText = (TextView) itemView.findViewById(R.id.request_id);
            brandText = (TextView) itemView.findViewById(R.id.bran_name);
            modelText = (TextView) itemView.findViewById(R.id.model_name);
            imeiText = (TextView) itemView.findViewById(R.id.imei);
            colourText = (TextView) itemView.findViewById(R.id.color_text);
            priceText = (TextView) itemView.findViewById(R.id.price);
            paymentModeText = (TextView) itemView.findViewById(R.id.payment_mod);
            shopAddressText = (TextView) itemView.findViewById(R.id.shop_address);
            deliveredCheck = (CheckBox) itemView.findViewById(R.id.deliveredCheckBox);
            returnedCheck = (CheckBox) itemView.findViewById(R.id.returnedCheckbox);
            nextDayCheck = (CheckBox) itemView.findViewById(R.id.nextDayCheckBox);
            shopAddressLayout = itemView.findViewById(R.id.shop_address_relative);
            callLayout = itemView.findViewById(R.id.call_linear);
            shippingChargeText = itemView.findViewById(R.id.shipping_charges);
            nextDayDateText = itemView.findViewById(R.id.nextday_date);
            orderNoLayout = itemView.findViewById(R.id.order_no_relative);
        }
    }
}
