/*
 * Starts a phone call to the Mobile number stored in the tapped row of the return-order list. The
 * row position is captured when the listener is made.
 */
package app.orders;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;

class CallClickListener implements View.OnClickListener {
    final ReturnOrderAdapter owner;
    final int position;

    CallClickListener(ReturnOrderAdapter returnOrderAdapter, int i){
        this.owner = returnOrderAdapter;
        this.position=i;

    }

    @Override
    public void onClick(View view) {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE must be granted below.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + owner.orderList.get(this.position).get("Mobile")));
        // Without the permission the click is silently ignored and no call starts.
        if (ContextCompat.checkSelfPermission(owner.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        owner.context.startActivity(callIntent);
    }


}
