/*
 * Closes the Splash screen once the error dialog from BaseUrlCallback reports a result, reaching
 * Splash through that callback's field and ignoring the result string.
 */
package com.telvero.logistic.yaantrafe;

import callback.ResultCallback;

class ExitAfterErrorCallback implements ResultCallback<String> {
    final BaseUrlCallback baseUrlCallback;

    ExitAfterErrorCallback(BaseUrlCallback baseUrlCallback) {
        this.baseUrlCallback = baseUrlCallback;
    }

    @Override
    public void onResult(String res) {
        baseUrlCallback.splash.finish();
    }
}
