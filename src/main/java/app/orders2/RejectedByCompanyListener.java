/*
 * Makes the company reject option act as one of two exclusive choices. When checked, it unchecks
 * the other radio button and, if online, asks the fragment to load reason type 5 into the given
 * spinner.
 */
package app.orders2;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import Constants.AppUtils;

class RejectedByCompanyListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The other radio button in the pair, which this listener clears when its own button becomes
     * checked.
     */
    final RadioButton button;
    final Spinner spinner;
    final LaptopFragment owner;


    RejectedByCompanyListener(LaptopFragment fragment, RadioButton radioButton, Spinner spinner) {
        this.owner = fragment;
        this.button = radioButton;
        this.spinner = spinner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking this button does nothing, so clearing it from the other listener does not
        // trigger a second load.
        if (isChecked) {
            button.setChecked(false);
            if (AppUtils.requireInternet(owner.getContext())) {
                // The value 5 is passed unchanged to loadRejectReasons. The customer listener
                // passes 4 instead.
                owner.loadRejectReasons(5, spinner);
            } else AppUtils.showCustomToast(owner.getContext(), "Internet Not Connect !");
        }
    }
}
