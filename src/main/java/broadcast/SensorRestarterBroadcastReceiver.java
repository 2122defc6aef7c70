/*
 * Restarts BackgroundService whenever this receiver gets a broadcast, after logging it; the
 * intent's action is not checked.
 */
package broadcast;

import Constants.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import service.BackgroundService;

public class SensorRestarterBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.logInfo(SensorRestarterBroadcastReceiver.class.getSimpleName()+"Service Stops! Oooooooooooooppppssssss!!!!");
        // Starting a service that is already running only delivers another start command to it.
        context.startService(new Intent(context, BackgroundService.class));

    }

}
