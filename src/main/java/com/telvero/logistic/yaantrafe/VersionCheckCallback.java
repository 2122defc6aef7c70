/*
 * Handles the version-check reply. It reads Url and version from the first element of a JSON array
 * into Splash's storeUrl and latestVersion, then compares latestVersion with the installed
 * versionName. A case-insensitive match continues to Splash.checkPermissionsAndContinue; any
 * difference opens the update dialog.
 */
package com.telvero.logistic.yaantrafe;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback2;

class VersionCheckCallback implements ResponseCallback2<String> {
    final Splash splash;

    VersionCheckCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            // An empty array or a non-object first element throws JSONException, which is only
            // logged; the comparison below still runs with whatever values the fields already
            // held.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            splash.storeUrl = jsonObject.isNull("Url") ?
                    "https://play.google.com/store/apps/details?id=com.telvero.logistic.yaantrafe&hl=en" :
                    jsonObject.getString("Url").replaceAll("&", "&");
            splash.latestVersion = jsonObject.getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            PackageManager packageManager = splash.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(splash.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            // For example, installed "1.2" against server "1.2" proceeds, while "1.2" against
            // "1.3", or an unset latestVersion, shows the update dialog.
            if (versionName.equalsIgnoreCase(splash.latestVersion)) {
                splash.checkPermissionsAndContinue();
            } else {
                splash.showUpdateDialog(splash.storeUrl);
            }
            Constants.AppUtils.logInfo("versions>> " + versionName + ">>" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        Constants.AppUtils.logError(error);
    }
}
