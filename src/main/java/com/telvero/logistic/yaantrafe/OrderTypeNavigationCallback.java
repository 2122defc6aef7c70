/*
 * Handles the reply to Splash.registerDevice. Success opens SelectOrderType and finishes Splash so
 * Back does not return to it. Failure logs the error, removes the saved empId preference and hands
 * control back to Splash.navigateAfterDelay.
 */
package com.telvero.logistic.yaantrafe;

import android.content.Intent;

import callback.ResponseCallback2;

class OrderTypeNavigationCallback implements ResponseCallback2<String> {
    final Splash splash;

    OrderTypeNavigationCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onSuccess(String response) {
        Intent intent = new Intent(splash, SelectOrderType.class);
        splash.startActivity(intent);
        splash.finish();

    }

    @Override
    public void onFailure(String error) {
        Constants.AppUtils.logError(error);
        Constants.AppUtils.removePreference(splash, "empId");
        splash.navigateAfterDelay();
    }
}
