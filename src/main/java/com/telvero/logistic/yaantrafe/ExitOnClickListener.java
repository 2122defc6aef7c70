/*
 * Dialog button listener that finishes Splash; showUpdateDialog uses it for the Exit button of the
 * update prompt.
 */
package com.telvero.logistic.yaantrafe;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
    final Splash splash;

    ExitOnClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        splash.finish();
    }
}
