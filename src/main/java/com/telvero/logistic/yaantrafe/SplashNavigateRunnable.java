package com.telvero.logistic.yaantrafe;

import android.content.Intent;

/**
 * Opens the login screen and closes the splash; runs when no saved login could be used.
 */
class SplashNavigateRunnable implements Runnable {
    final Splash splash;

    SplashNavigateRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // Finishing after starting Login drops the splash from the back stack, so Back cannot
        // return to it.
        splash.startActivity(new Intent(splash, Login.class));
        splash.finish();
    }
}
