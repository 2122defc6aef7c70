/*
 * Switches TrackMapFragment from its main layout to a list view of the fragment's locations. On
 * each click it hides the fragment layout, shows the given layout and the RecyclerView, and binds
 * a fresh EmployeeAdapter.
 */
package app.orders2;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import app.orders.EmployeeAdapter;

class ShowListClickListener implements View.OnClickListener {
    final LinearLayout layout;
    final TrackMapFragment owner;


    ShowListClickListener(TrackMapFragment trackMapFragment, LinearLayout layout) {
        this.owner = trackMapFragment;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Only visibility changes, so the hidden fragment layout keeps its state for when it is
        // shown again.
        owner.fragmentLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        owner.recyclerView.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(owner.getActivity());
        owner.recyclerView.setLayoutManager(layoutManager);

        // The adapter uses owner.locations as it stands at click time. Later changes to that list
        // show only on the next click.
        EmployeeAdapter adapter = new EmployeeAdapter(owner.getActivity(), owner.locations);
        owner.recyclerView.setAdapter(adapter);
    }
}
