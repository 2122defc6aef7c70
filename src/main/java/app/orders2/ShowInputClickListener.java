/*
 * Swaps the pincode filter label for the search layout. It then focuses the pincode input before
 * showing the keyboard.
 */
package app.orders2;

import android.view.View;

class ShowInputClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    ShowInputClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pincodeFilterText.setVisibility(View.GONE);
        fragment.searchPincodeLayout.setVisibility(View.VISIBLE);
        fragment.pincodeText.requestFocus();
        Constants.AppUtils.showKeyboard(fragment.getContext());
    }
}
