/*
 * Forwards each click to the fragment's showTrackDialog.
 */
package app.orders2;

import android.view.View;

class ShowTrackDialogListener implements View.OnClickListener {
    final TrackMapFragment owner;


    ShowTrackDialogListener(TrackMapFragment trackMapFragment) {
        owner = trackMapFragment;
    }

    @Override
    public void onClick(View view) {
        owner.showTrackDialog();
    }
}
