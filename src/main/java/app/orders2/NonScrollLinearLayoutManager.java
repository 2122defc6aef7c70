package app.orders2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager that reports vertical scrolling as unavailable, the same as
 * NonScrollListLayoutManager.
 */
class NonScrollLinearLayoutManager extends LinearLayoutManager {
    final AssignedItemFragment fragment;

    NonScrollLinearLayoutManager(AssignedItemFragment assignedItemFragment, Context context) {
        super(context);
        this.fragment = assignedItemFragment;
    }

    // Turns off scrolling for this list
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
