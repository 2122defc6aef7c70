/*
 * Turns the position chosen in the repair dialog's online option spinner into the option code
 * stored in RepairOrderDetailFragment's static paymentOption.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.view.View;
import android.widget.AdapterView;

import app.orders2.RepairOrderDetailFragment;

class OnlineOptionListener implements AdapterView.OnItemSelectedListener {
    private final OnlineCheckedListener onlineListener;

    OnlineOptionListener(OnlineCheckedListener onlineChecked) {
        onlineListener = onlineChecked;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 stores the item text, the first entry of the online array, which
        // SubmitClickListener refuses when it equals "Select". Positions 1 to 4 store fixed codes.
        // Higher positions leave the option unchanged.
        if (position == 0) {
            RepairOrderDetailFragment.paymentOption = parent.getItemAtPosition(position).toString();
        } else if (position == 1) {
            RepairOrderDetailFragment.paymentOption = "SM";
        } else if (position == 2) {
            RepairOrderDetailFragment.paymentOption = "HDFC";
        } else if (position == 3) {
            RepairOrderDetailFragment.paymentOption = "Razor";
        } else if (position == 4) {
            RepairOrderDetailFragment.paymentOption = "PayTm";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No selection empties the option, which SubmitClickListener then reports as missing.
        RepairOrderDetailFragment.paymentOption = "";
    }
}
