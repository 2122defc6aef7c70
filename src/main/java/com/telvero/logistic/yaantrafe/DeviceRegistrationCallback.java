/*
 * Handles the reply to device registration for Login: success dismisses progress, opens
 * SelectOrderType and finishes Login; failure shows the error as a toast.
 */
package com.telvero.logistic.yaantrafe;

import android.content.Intent;

import Constants.AppUtils;
import callback.ResponseCallback2;

class DeviceRegistrationCallback implements ResponseCallback2<String> {
    final Login login;

    DeviceRegistrationCallback(Login login) {
        this.login = login;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        Intent intent = new Intent(login, SelectOrderType.class);
        login.startActivity(intent);
        login.finish();
    }

    @Override
    public void onFailure(String error) {
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(login, error);
    }
}
