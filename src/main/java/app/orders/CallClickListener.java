package app.orders;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Starts a phone call to the row's "Mobile" number.
 */
class CallClickListener implements View.OnClickListener {
    final ReturnOrderAdapter owner;
    final int position;

    CallClickListener(ReturnOrderAdapter returnOrderAdapter, int i){
        this.owner = returnOrderAdapter;
        this.position=i;

    }

    @Override
    public void onClick(View view) {
        Intent callIntent = new Intent("android.intent.action.CALL");
        callIntent.setData(Uri.parse("tel:" + owner.orderList.get(this.position).get("Mobile")));
        // 0 is PackageManager.PERMISSION_GRANTED; without the permission the click is silently
        // ignored and no call starts.
        if (ContextCompat.checkSelfPermission(owner.context, "android.permission.CALL_PHONE") != 0) {
            return;
        }
        owner.context.startActivity(callIntent);
    }


}
