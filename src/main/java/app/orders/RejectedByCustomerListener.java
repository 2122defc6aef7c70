/*
 * Reacts only when the button becomes checked: it unchecks the radio button it was given and sets
 * owner.deviceStatus to "REJECTED_BY_CUSTOMER". It then has the owner load reason list 4 into the
 * spinner, or shows a toast when there is no internet. Unchecking does nothing.
 */
package app.orders;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import Constants.AppUtils;

class RejectedByCustomerListener implements CompoundButton.OnCheckedChangeListener {
    final AssignTaskAdapter owner;
    final RadioButton button;
    final Spinner spinner;

    RejectedByCustomerListener(AssignTaskAdapter assignTaskAdapter, RadioButton rejectByCustomerRadio, Spinner rejectReasonSpinner) {
        owner = assignTaskAdapter;
        button = rejectByCustomerRadio;
        spinner = rejectReasonSpinner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            button.setChecked(false);
            owner.deviceStatus = "REJECTED_BY_CUSTOMER";
            if (AppUtils.requireInternet(owner.context)) {
                owner.loadReasons(4, spinner);
            } else {
                AppUtils.showCustomToast(owner.context, "Internet Not Connect !");
            }
        }
    }
}
