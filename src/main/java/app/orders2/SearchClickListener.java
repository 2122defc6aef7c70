/*
 * Hides the keyboard and filters the order list by the text currently in the pincode field.
 */
package app.orders2;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    SearchClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Constants.AppUtils.hideKeyboard(fragment.getContext());
        fragment.filterOrders(fragment.pincodeText.getText().toString());
    }
}
