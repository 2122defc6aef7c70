/*
 * Watches the model text field the same way BrandTextWatcher watches the brand field, sharing
 * activity.lengthBeforeEdit and activity.deleting with it. Deleting hides modelRecycler. Typing a
 * non-empty model while online calls activity.loadVariants with the brand field's untrimmed text
 * and the trimmed model text; otherwise the list is hidden again.
 */
package com.telvero.logistic.yaantrafe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ModelTextWatcher implements TextWatcher {

    final B2CRevenuePickupActivity activity;

    ModelTextWatcher(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Records the length before the edit so afterTextChanged can detect deletion.
        activity.lengthBeforeEdit = s.length();
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }



    @Override
    public void afterTextChanged(Editable s) {
        // E.g. "Note 9" (6) becoming "Note " (5) counts as deleting; unlike the brand watcher,
        // modelId is not reset on this path.
        activity.deleting = activity.lengthBeforeEdit > s.length();
        if (activity.deleting) {
            B2CRevenuePickupActivity.modelRecycler.setVisibility(View.GONE);
        } else {
            B2CRevenuePickupActivity.modelRecycler.setVisibility(View.VISIBLE);
            String modelName = B2CRevenuePickupActivity.modelEditText.getText().toString().trim();
            if (!modelName.isEmpty() && Constants.AppUtils.requireInternet(activity.activity)) {
                activity.loadVariants(B2CRevenuePickupActivity.brandEditText.getText().toString(),
                        modelName);
            } else {
                B2CRevenuePickupActivity.modelRecycler.setVisibility(View.GONE);
            }
        }

    }
}
