/*
 * Stores the chosen phone condition on the activity as the item's text with spaces replaced by
 * underscores, or "" when nothing is selected. SubmitClickListener rejects an empty or "Select"
 * value.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;
import android.widget.AdapterView;

class ConditionSelectedListener implements AdapterView.OnItemSelectedListener {

    final B2CRevenuePickupActivity activity;

    ConditionSelectedListener(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.phoneCondition = parent.getItemAtPosition(position).toString().replace(" ", "_");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.phoneCondition = "";
    }
}
