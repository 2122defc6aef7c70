/*
 * Turns the position chosen in the pickup activity's online option spinner into the option code
 * stored in that activity's paymentOption.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;
import android.widget.AdapterView;

class OnlinePaymentOptionListener implements AdapterView.OnItemSelectedListener {
    private final OnlinePaymentListener parent;

    OnlinePaymentOptionListener(OnlinePaymentListener outer) {
        parent = outer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
        // Position 0 stores the item's own text, the first entry of the online array. Positions 1
        // to 4 store fixed codes. Any higher position leaves paymentOption unchanged.
        if (position == 0) {
            parent.activity.paymentOption = parentView.getItemAtPosition(position).toString();
        } else if (position == 1) {
            parent.activity.paymentOption = "SM";
        } else if (position == 2) {
            parent.activity.paymentOption = "HDFC";
        } else if (position == 3) {
            parent.activity.paymentOption = "Razor";
        } else if (position == 4) {
            parent.activity.paymentOption = "PayTm";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
        // Clearing the option leaves it looking unselected to any later check.
        parent.activity.paymentOption = "";
    }
}
