/*
 * Forwards each click to AssignedItemFragment.submitScan and makes no checks of its own.
 */
package app.orders2;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final AssignedItemFragment fragment;

    RefreshClickListener(AssignedItemFragment assignedItemFragment) {
        this.fragment = assignedItemFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitScan();
    }
}
