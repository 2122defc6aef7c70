/*
 * Handles the cancel button by returning RESULT_CANCELED to the calling screen, with a "result"
 * extra of "0", and then finishing the activity.
 */
package com.telvero.logistic.yaantrafe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CancelClickListener implements View.OnClickListener{
    final B2CRevenuePickupActivity activity;


    CancelClickListener(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("result", "0");
        // The result is set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
