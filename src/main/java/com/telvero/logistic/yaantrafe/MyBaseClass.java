/*
 * Application subclass that adds one log line to each overridden framework callback. Each override
 * calls super first, so framework behaviour is kept, and then passes a fixed message naming the
 * method to Constants.AppUtils.logError. The overrides cover process events (create, configuration
 * change, low memory, trim, terminate) and registering or unregistering activity-lifecycle,
 * component and assist-data listeners. No state is held, so removing an override only loses its
 * log line.
 */
package com.telvero.logistic.yaantrafe;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class MyBaseClass extends Application {

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
       super.onConfigurationChanged(newConfig);
       Constants.AppUtils.logError("MyBaseClass onConfigurationChanged");
   }

   /**
    * Runs once per process, before any activity such as Splash is created.
    */
   @Override
   public void onCreate() {
       super.onCreate();
       Constants.AppUtils.logError("MyBaseClass onCreate");
   }

   @Override
   public void onLowMemory() {
       super.onLowMemory();
       Constants.AppUtils.logError("MyBaseClass onLowMemory");
   }

   /**
    * The platform calls onTerminate only in emulated process environments, so this line does not
    * appear on real devices.
    */
   @Override
   public void onTerminate() {
       super.onTerminate();
       Constants.AppUtils.logError("MyBaseClass onTerminate");
   }

   @Override
   public void onTrimMemory(int level) {
       super.onTrimMemory(level);
       // The level argument is left out of the message, so every trim level logs the same text.
       Constants.AppUtils.logError("MyBaseClass onTrimMemory");
   }

   @Override
   public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
       super.registerActivityLifecycleCallbacks(callback);
       Constants.AppUtils.logError("MyBaseClass registerActivityLifecycleCallbacks");
   }

   @Override
   public void registerComponentCallbacks(ComponentCallbacks callback) {
       super.registerComponentCallbacks(callback);
       Constants.AppUtils.logError("MyBaseClass registerComponentCallbacks");
   }

   @Override
   public void registerOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
       super.registerOnProvideAssistDataListener(callback);
       Constants.AppUtils.logError("MyBaseClass registerOnProvideAssistDataListener");
   }

   @Override
   public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
       super.unregisterActivityLifecycleCallbacks(callback);
       Constants.AppUtils.logError("MyBaseClass unregisterActivityLifecycleCallbacks");
   }

   @Override
   public void unregisterComponentCallbacks(ComponentCallbacks callback) {
       super.unregisterComponentCallbacks(callback);
       Constants.AppUtils.logError("MyBaseClass unregisterComponentCallbacks");
   }

   @Override
   public void unregisterOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
       super.unregisterOnProvideAssistDataListener(callback);
       Constants.AppUtils.logError("MyBaseClass unregisterOnProvideAssistDataListener");
   }

}
