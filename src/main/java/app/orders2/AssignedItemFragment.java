/*
 * Shows the items of one scanned order and keeps the cash amount field in step with shipping
 * charges and the buyback price. onCreateView inflates the layout and, when online, submitScan
 * posts the order to the scan endpoint with an AssignedItemsCallback. setupList builds the list
 * from rootView for the stored orderType, choosing one of three adapters and wiring the save
 * button, the payment checkbox and the Home refresh icon. addShipping, adjustShipping,
 * setBuybackPrice and showImeiDialog are public entry points that change the cash field. Order
 * data is read from shared preferences such as orderType, orderID and orDate.
 */
package app.orders2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import app.orders.AssignTaskAdapter;
import app.orders.RepairOrderAdapter;
import app.orders.ReturnOrderAdapter;
import service.ApiClient;

public class AssignedItemFragment extends Fragment {
    View rootView;
    private RecyclerView recyclerView;
    LinearLayout chequeLayout;
    private LinearLayout bottomLayout;
    public TextView payText;
    EditText cashEdit;
    private CheckBox checkOrCash;
    /**
     * Created only in the "N" branch of setupList; PaymentTypeCheckListener calls into it.
     */
    ReturnOrderAdapter newOrderAdapter;
   /**
    * Created only in the "B" branch of setupList; ImeiValidateListener calls submitDeviceStatus on
    * it.
    */
   AssignTaskAdapter buybackAdapter;
   RepairOrderAdapter otherAdapter;
    public Button saveButton;

    /**
     * Running shipping total that addShipping raises and adjustShipping lowers; after every change
     * it is saved as the shippingCharges preference.
     */
    private float shippingCharge = 0;

    /**
     * Must run after onCreateView, because every view is looked up in rootView. The "B" branch
     * reads FinalPrice and CustomerPayable from the first row, so the list must not be empty for
     * that type.
     */
    void setupList(ArrayList<HashMap<String, String>> listMapArray) {

        bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_linear);
        checkOrCash = (CheckBox) rootView.findViewById(R.id.check_or_cash);
        payText = (TextView) rootView.findViewById(R.id.pay_text);

        // Type "R" only hides the bottom bar here. Because "R" is neither "N" nor "B", it also
        // falls into the final else branch below and gets a RepairOrderAdapter.
        if (AppUtils.getPreference(getActivity(), "orderType").equalsIgnoreCase("R")) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        saveButton = (Button) rootView.findViewById(R.id.save);
        cashEdit = (EditText) rootView.findViewById(R.id.cash_edit);
        chequeLayout = (LinearLayout) rootView.findViewById(R.id.byChequeLinear);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // "N" is the only branch that uses a plain LinearLayoutManager and leaves the cheque
        // section visible.
        if (AppUtils.getPreference(getActivity(), "orderType").equalsIgnoreCase("N")) {
            saveButton.setText("Save");
            Home.refreshIcon.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            newOrderAdapter = new ReturnOrderAdapter(getActivity(), listMapArray, this);
            recyclerView.setAdapter(newOrderAdapter);
        } else if (AppUtils.getPreference(getActivity(), "orderType").equalsIgnoreCase("B")) {
            saveButton.setText("Next");
            chequeLayout.setVisibility(View.GONE);
            // The buyback branch and the final else branch both use NonScrollListLayoutManager and
            // hide the cheque section.
            NonScrollListLayoutManager layoutManager = new NonScrollListLayoutManager(this, getActivity());
            AppUtils.logPrint("finalPrice buyback>> " + listMapArray.get(0).get("FinalPrice"));
            AppUtils.savePreference(getContext(), "finalPrice", listMapArray.get(0).get("FinalPrice"));

            // Only a CustomerPayable of exactly "0" gives the Net Payable label; any other value
            // gives Collect Price.
            if (listMapArray.get(0).get("CustomerPayable").equals("0")) {
                payText.setText("Net Payable ₹ ");
            } else {
                payText.setText("Collect Price ₹");
            }

            recyclerView.setLayoutManager(layoutManager);

            buybackAdapter = new AssignTaskAdapter(getActivity(), listMapArray, this);
            recyclerView.setAdapter(buybackAdapter);
            Home.refreshIcon.setVisibility(View.VISIBLE);

            // The refresh icon is shown and bound only for buyback orders; the other branches hide
            // it.
            Home.refreshIcon.setOnClickListener(new RefreshClickListener(this));

        } else {
            Home.refreshIcon.setVisibility(View.GONE);
            chequeLayout.setVisibility(View.GONE);
            NonScrollListLayoutManager layoutManager = new NonScrollListLayoutManager(this, getActivity());
            recyclerView.setLayoutManager(layoutManager);
            otherAdapter = new RepairOrderAdapter(getActivity(), listMapArray, this);
            recyclerView.setAdapter(otherAdapter);
        }

        // The save and checkbox listeners are attached whichever adapter was chosen.
        saveButton.setOnClickListener(new PriceSubmitListener(this));

        checkOrCash.setOnCheckedChangeListener(new PaymentTypeCheckListener(this));
    }

   /**
    * Shows a progress dialog and builds the JSON body from stored order preferences, then sends
    * the request; AssignedItemsCallback receives the reply.
    */
   final void submitScan() {
        AppUtils.showProgress(getContext(), "Please Wait...");

        // A missing Serial_no preference is sent as an empty string.
        String serialNo = AppUtils.getPreference(getActivity(), "Serial_no") != null ? AppUtils.getPreference(getActivity(), "Serial_no") :
                "";

        String requestUrl = ApiUrls.scanUrl;
        JSONObject object = new JSONObject();
        try {
            object.put("OrderNo", AppUtils.getPreference(getActivity(), "orderID"));
            object.put("OrderDate", AppUtils.getPreference(getActivity(), "orDate"));
            object.put("OrderType", AppUtils.getPreference(getActivity(), "orderType"));
            object.put("SerialNo", serialNo);
            object.put("CallFor", AppUtils.callFor);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Appends ",<orderID>" to scannedList on every call, so scanning the same order again adds
        // it again.
        AppUtils.savePreference(getActivity(), "scannedList", AppUtils.getPreference(getActivity(),
                "scannedList") + "," + AppUtils.getPreference(getActivity(), "orderID"));
        // Resets the stored barcode to the "noData" marker once it has been used, so Home opens
        // the order list again.
        AppUtils.savePreference(getActivity(), "OrderDir", "noData");

        ApiClient.getInstance(getContext()).new ApiRequest(requestUrl, object.toString(), new AssignedItemsCallback(this))
                .execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned here before setupList can look up its views.
        rootView = inflater.inflate(R.layout.assigned_fragment, container, false);

        // Refresh stays hidden until setupList shows it for buyback orders.
        Home.homePageIcon.setVisibility(View.VISIBLE);
        Home.refreshIcon.setVisibility(View.GONE);
        Home.reportIcon.setVisibility(View.VISIBLE);
        Home.logoutIcon.setVisibility(View.VISIBLE);

        // Without a connection only a toast is shown and no scan request is sent.
        if (AppUtils.requireInternet(getContext())) {
            submitScan();
        } else {
            AppUtils.showCustomToast(getContext(), "Internet Not Connect !");
        }

        return rootView;
    }

    /**
     * Takes a shipping charge off the cash amount and off shippingCharge when the field holds a
     * number. An empty field is set to the shipping text, and the total restarts at 0. Text that
     * is not a number makes Float.valueOf throw.
     */
    public void adjustShipping(String shipping, float val) {

        if (this.cashEdit.getText().toString().trim() != null && !TextUtils.isEmpty(this.cashEdit.getText().toString()
                .trim
                ())) {

            this.cashEdit.setText(String.valueOf(Math.round(Float.valueOf(this.cashEdit.getText().toString().trim())) - Math.round(Float.valueOf(shipping))));
            shippingCharge = shippingCharge - val;

            this.cashEdit.setText(String.valueOf(Math.round(Float.parseFloat(this.cashEdit.getText().toString()) - val)));
        } else {
            this.cashEdit.setText(shipping);
            shippingCharge = 0;
        }

        AppUtils.logInfo("shipping charge adjust>> " + shippingCharge);

        // Saved after either branch, so the cash and shippingCharges preferences match the field.
        AppUtils.savePreference(getActivity(), "cash", this.cashEdit.getText().toString());
        AppUtils.savePreference(getActivity(), "shippingCharges", String.valueOf(shippingCharge));
    }

    /**
     * Sets the amount and locks or unlocks editing; unlike the shipping methods, it does not save
     * the cash preference.
     */
    public void setBuybackPrice(String price, boolean editable) {
        cashEdit.setText(price);
        AppUtils.logInfo("buyback price>> " + price);
        cashEdit.setEnabled(editable);
    }

    /**
     * Adds a shipping charge when the field holds a non-zero number. An empty field, or the exact
     * text "0", is replaced by the shipping text, and the total restarts at val. A field reading
     * "0.0" takes the first branch.
     */
    public void addShipping(String shipping, float val) {

        if (cashEdit.getText().toString().trim() != null && !TextUtils.isEmpty(cashEdit.getText().toString().trim
                ()) && !cashEdit.getText().toString().equalsIgnoreCase("0")) {

            this.cashEdit.setText(String.valueOf(Math.round(Float.valueOf(this.cashEdit.getText().toString().trim
                    ())) + Math.round(Float.valueOf(shipping))));

            this.shippingCharge = this.shippingCharge + val;

            this.cashEdit.setText(String.valueOf(Float.parseFloat(cashEdit.getText().toString()) + val));
        } else {
            this.cashEdit.setText(shipping);
            shippingCharge = val;
            this.cashEdit.setText(String.valueOf(Float.parseFloat(cashEdit.getText().toString()) + shippingCharge));
        }

        AppUtils.logInfo("shipping charge update>> " + shippingCharge);

        AppUtils.savePreference(getActivity(), "cash", this.cashEdit.getText().toString());
        AppUtils.savePreference(getActivity(), "shippingCharges", String.valueOf(shippingCharge));
    }

    /**
     * Shows a non-cancelable, full-width, content-height dialog centered on screen. It closes only
     * through its cancel button or a valid IMEI.
     */
    public void showImeiDialog() {
        final EditText imeiText;
        Button imeiValidButton, cancelButton;

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.imei_popup);
        dialog.setCancelable(false);

        // set layout dimensions
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // copyFrom keeps the window's other attributes before size and gravity are overridden.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

        imeiText = (EditText) dialog.findViewById(R.id.imei_text);
        imeiValidButton = (Button) dialog.findViewById(R.id.imei_valid_btn);
        cancelButton = (Button) dialog.findViewById(R.id.cancel_btn);

        cancelButton.setOnClickListener(new ImeiCancelClickListener(this, dialog));

        imeiValidButton.setOnClickListener(new ImeiValidateListener(this, imeiText, dialog));


        dialog.show();
    }
}
