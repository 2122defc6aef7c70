/*
 * Receives a state string and, only when it is exactly "On", schedules a
 * DelayedRecordLocationRunnable. Two seconds later, that runnable calls
 * LaptopFragment.recordLocation with the start location and time held here.
 */
package app.orders2;

import android.os.Handler;

import callback.ResultCallback;

class StateCallback implements ResultCallback<String> {
  final LaptopFragment owner;
  final String initialLoc;
  final String startTime;

  StateCallback(LaptopFragment owner, String initialLoc, String startTime) {
    this.owner = owner;
    this.initialLoc = initialLoc;
    this.startTime = startTime;
  }

  @Override
  public void onResult(String s) {
    if (s.equals("On")) {
      // new Handler() binds to the calling thread's Looper, so onResult must run on a thread that
      // has one. Any other string, including "on" in a different case, does nothing.
      new Handler().postDelayed(new DelayedRecordLocationRunnable(this), 2000);
    }
  }
}
