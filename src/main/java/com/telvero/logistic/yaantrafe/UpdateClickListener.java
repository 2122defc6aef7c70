package com.telvero.logistic.yaantrafe;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens the store page of the newer version and closes the splash activity.
 */
class UpdateClickListener implements DialogInterface.OnClickListener {
    final Splash splash;
    final String storeUrl;

    UpdateClickListener(Splash splash, String storeUrl) {
        this.splash = splash;
        this.storeUrl = storeUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        // Finishing the splash after opening the store keeps this version from going on to later
        // screens.
        splash.finish();
    }
}
