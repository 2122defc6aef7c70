/*
 * Handles the submit click for the price field of an AssignedItemFragment. It saves the trimmed
 * cash text as the "collection_price" preference and logs it, then branches on the stored
 * "orderType". For "N", a non-empty value opens the new-order confirmation. For "B", an empty
 * value shows a toast; otherwise it opens the IMEI dialog or submits the device status.
 */
package app.orders2;

import android.text.TextUtils;
import android.view.View;

import Constants.AppUtils;

class PriceSubmitListener implements View.OnClickListener {
    final AssignedItemFragment fragment;

    PriceSubmitListener(AssignedItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The value is saved before any check, so an empty entry still overwrites the earlier
        // collection_price.
        AppUtils.savePreference(fragment.getActivity(), "collection_price", fragment.cashEdit.getText().toString().trim());
        AppUtils.logInfo("collection_price>> " + fragment.cashEdit.getText().toString().trim());
        // The match ignores case; an order type other than N or B only saves and logs the value.
        if (AppUtils.getPreference(fragment.getActivity(), "orderType").equalsIgnoreCase("N")) {
            if (!TextUtils.isEmpty(fragment.cashEdit.getText().toString().trim())) {
                fragment.newOrderAdapter.showConfirmation();
            } else {
                AppUtils.showCustomToast(fragment.getActivity(), "Please Select Device Status");
            }
        } else if (AppUtils.getPreference(fragment.getActivity(), "orderType").equalsIgnoreCase("B")) {
            if (TextUtils.isEmpty(fragment.cashEdit.getText().toString().trim())) {
                AppUtils.showCustomToast(fragment.getActivity(), "Please Enter Price");
            } else {
                // For type B, the IMEI dialog is shown first whenever there is no IMEI yet.
                if (AppUtils.imei.isEmpty()) {
                    fragment.showImeiDialog();
                } else {
                    fragment.buybackAdapter.submitDeviceStatus();
                }
            }
        }

    }
}
