/*
 * Handles the server's reply to the order update sent from PcFinalCheckActivity. Progress is
 * dismissed first in both the success and the failure path. A success body is parsed as a JSON
 * list, and only the first entry is read. Status code "101" clears the stored journey data, opens
 * Home and finishes the task's activities. Any other code only shows the server message.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import Constants.AppUtils;
import callback.ResponseCallback2;

import com.telvero.logistic.yaantrafe.Home;

import java.util.ArrayList;
import java.util.HashMap;

class HomeRedirectCallback implements ResponseCallback2<String> {
    final PcFinalCheckActivity activity;

    HomeRedirectCallback(PcFinalCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        try {
            ArrayList<HashMap<String, String>> dataList = AppUtils.parseJsonList(response);
            // An empty list or a missing Status_code key throws here and is only logged by the
            // catch, so the user then sees no toast and stays on this screen.
            HashMap<String, String> responseMap = dataList.get(0);
            if (responseMap.get("Status_code").equals("101")) {
                AppUtils.showCustomToast(activity.activity, responseMap.get("Message"));
                // Clears all journey state and the IMEI so the next ticket starts fresh and no
                // earlier route points count toward its distance.
                AppUtils.removePreference(activity.activity, "LATLNG");
                AppUtils.removePreference(activity.activity, "TicketLead");
                AppUtils.removePreference(activity.activity, "StartTime");
                AppUtils.removePreference(activity.activity, "GeoPoints");
                AppUtils.imei = "";
                Intent intent = new Intent(activity.activity, Home.class);
                activity.startActivity(intent);
                // finishAffinity closes this activity and the ones below it in the same task, so
                // Back from Home cannot return to an order already submitted.
                ActivityCompat.finishAffinity(activity.activity);
            } else {
                AppUtils.showCustomToast(activity.activity, responseMap.get("Message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(activity.activity, error);
    }
}
