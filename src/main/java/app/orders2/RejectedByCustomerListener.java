/*
 * When its button is checked, this listener clears the paired radio button and loads the reject
 * reasons into the spinner, or shows a toast if there is no internet.
 */
package app.orders2;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import Constants.AppUtils;

/**
 * This mirrors RejectedByCompanyListener but requests reject reasons of type 4.
 */
class RejectedByCustomerListener implements CompoundButton.OnCheckedChangeListener {
    final RadioButton button;
    final LaptopFragment owner;
    final Spinner spinner;


    RejectedByCustomerListener(LaptopFragment fragment, RadioButton radioButton, Spinner spinner) {
        owner = fragment;
        button = radioButton;
        this.spinner = spinner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Clearing the paired button keeps only one reject source selected. That button's own
            // listener ignores being unchecked.
            button.setChecked(false);
            if (AppUtils.requireInternet(owner.getContext())) {
                // The spinner is filled only when a connection is present. Offline, the spinner
                // keeps its previous contents.
                owner.loadRejectReasons(4, spinner);

            } else AppUtils.showCustomToast(owner.getContext(), "Internet Not Connect !");
        }
    }
}
