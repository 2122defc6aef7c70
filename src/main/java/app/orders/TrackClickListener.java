/*
 * Handles a tap on a row's track icon: asks for fine location permission if it is missing,
 * otherwise decides whether this row is the current journey and lets the adapter toggle it.
 */
package app.orders;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import Constants.AppUtils;

class TrackClickListener implements View.OnClickListener {
    final TicketListAdapter owner;

    final int position;
    final TicketListAdapter.TicketViewHolder holder;
    TrackClickListener(TicketListAdapter owner, int position, TicketListAdapter.TicketViewHolder holder) {

        this.owner=owner;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        try {
            // Without permission the tap only requests it and returns, so the user must tap again
            // after granting it. The cast needs the context to be an Activity.
            if (ContextCompat.checkSelfPermission(owner.context, android.Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) owner.context, new
                        String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 12345);
                return;
            }
            String data = owner.tickets.get(position).getTicketId() + "@" + owner.tickets.get(position).getLeadNo() + "@" +
                    owner.tickets.get(position).getImei();
            // isTracking is true only when the stored key equals this row's key exactly, so
            // tapping another ticket while one is tracked starts a journey for the new ticket and
            // overwrites the stored key.
            if (AppUtils.getPrefs(owner.context).contains("TicketLead")) {
                if (AppUtils.getPreference(owner.context, "TicketLead").equals(data)) {
                    owner.isTracking = true;
                } else {

                    owner.isTracking = false;
                }
            } else {
                owner.isTracking = false;
            }
            owner.toggleTracking(data,holder.startTrackImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
