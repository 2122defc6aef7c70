/*
 * When an employee id is stored, logs in again with the saved id and password; otherwise it lets
 * Splash navigate after its delay.
 */
package com.telvero.logistic.yaantrafe;

import Constants.AppUtils;

class SplashAutoLoginRunnable implements Runnable {
    final Splash splash;

    SplashAutoLoginRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (AppUtils.getPrefs(splash).contains("empId")) {
            splash.login(AppUtils.getPreference(splash, "empId"), AppUtils.getPreference(splash, "password"));
        } else {
            splash.navigateAfterDelay();
        }
    }
}
