/*
 * When the call button is tapped, starts a phone call to the number in the detail screen's mobile
 * field, or does nothing if CALL_PHONE permission is not granted.
 */
package app.orders2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;

class CallCustomerListener implements View.OnClickListener {
    final TicketListCallback callback;

    CallCustomerListener(TicketListCallback ticketListCallback) {
        this.callback = ticketListCallback;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is read at click time and prefixed with "0", so a field holding " 12345 "
        // dials "tel:012345".
        intent.setData(Uri.parse("tel:" + "0" + callback.fragment.tvMobile.getText().toString().trim()));
        if (ContextCompat.checkSelfPermission(callback.fragment.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        callback.fragment.getContext().startActivity(intent);
    }
}
