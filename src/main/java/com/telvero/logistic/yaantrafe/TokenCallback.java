/*
 * Token-request callback that moves Splash on to checkVersion with package type "4" and returns
 * the response unchanged.
 */
package com.telvero.logistic.yaantrafe;

import callback.ResponseCallback;

class TokenCallback implements ResponseCallback<String> {
    final Splash splash;

    TokenCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public String onValueReceived(String response) {
        splash.checkVersion("4");
        return response;
    }
}
