/*
 * Runs the order filter when the pincode field's keyboard Search action fires, hiding the keyboard
 * and passing the field's untrimmed text to OrderListFragment.filterOrders.
 */
package app.orders2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PincodeSearchListener implements TextView.OnEditorActionListener {

    final OrderListFragment fragment;

    PincodeSearchListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Constants.AppUtils.hideKeyboard(this.fragment.getContext());
            this.fragment.filterOrders(this.fragment.pincodeText.getText().toString());
            handled = true;
        }
        // Returning false for any other action, such as Done or Next, leaves it to the default
        // handling.
        return handled;
    }

}
