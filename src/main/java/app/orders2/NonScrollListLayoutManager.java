/*
 * A vertical linear layout manager for the assigned items list whose only change is that it
 * refuses vertical scrolling.
 */
package app.orders2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollListLayoutManager extends LinearLayoutManager {
    final AssignedItemFragment fragment;

    NonScrollListLayoutManager(AssignedItemFragment assignedItemFragment, Context context) {
        super(context);
        this.fragment = assignedItemFragment;
    }

    // Turns off scrolling for this list
    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is already off, since the one-argument LinearLayoutManager
        // constructor lays items out vertically.
        return false;
    }
}
