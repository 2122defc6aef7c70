package app.orders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import Constants.AppUtils;

/**
 * Opens turn-by-turn navigation to the address shown in the row.
 */
class NavigateClickListener implements View.OnClickListener {
    final TicketListAdapter owner;
    final TicketListAdapter.TicketViewHolder holder;

    NavigateClickListener(TicketListAdapter owner, TicketListAdapter.TicketViewHolder holder) {
        this.owner=owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logPrint("address>> "+holder.addressText.getText().toString());

        // The address goes into the URI encoded. The cast needs the adapter's context to be an
        // Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + Uri.encode(holder.addressText.getText().toString())));
        ((Activity) owner.context).startActivity(intent);
    }
}
