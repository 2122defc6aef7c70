/*
 * Drives brand lookup from the brand text field. beforeTextChanged stores the old length in
 * activity.lengthBeforeEdit, and afterTextChanged compares it with the new length to tell deleting
 * from typing. Deleting hides the brand list and resets the static brandId to "0". Typing a
 * non-empty brand while online clears the model field and modelId, then calls activity.loadModels
 * with the trimmed brand text.
 */
package com.telvero.logistic.yaantrafe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BrandTextWatcher implements TextWatcher {
    final B2CRevenuePickupActivity activity;

    BrandTextWatcher(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.lengthBeforeEdit = s.length();
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }



    @Override
    public void afterTextChanged(Editable s) {
        // E.g. "Sams" (4) becoming "Sam" (3) counts as deleting, while a same-length replacement
        // counts as typing.
        activity.deleting = activity.lengthBeforeEdit > s.length();
        if (activity.deleting) {
            B2CRevenuePickupActivity.brandRecycler.setVisibility(View.GONE);
            B2CRevenuePickupActivity.brandId = "0";
        } else {
            B2CRevenuePickupActivity.brandRecycler.setVisibility(View.VISIBLE);
            String brandName = B2CRevenuePickupActivity.brandEditText.getText().toString().trim();
            // An all-space entry trims to empty and, like having no connection, just hides the
            // list again.
            if (!brandName.isEmpty() && Constants.AppUtils.requireInternet(activity.activity)) {
                B2CRevenuePickupActivity.modelEditText.setText("");
                B2CRevenuePickupActivity.modelId = "0";
                activity.loadModels(brandName);
            } else {
                B2CRevenuePickupActivity.brandRecycler.setVisibility(View.GONE);
            }
        }

    }
}
