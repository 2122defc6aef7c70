package app.orders2;

import android.view.View;

/**
 * Opens the track dialog on the owning map fragment.
 */
class ButtonClickListener implements View.OnClickListener {
    final TrackMapFragment owner;


    ButtonClickListener(TrackMapFragment trackMapFragment) {
        owner = trackMapFragment;
    }

    @Override
    public void onClick(View view) {
        owner.showTrackDialog();
    }
}
