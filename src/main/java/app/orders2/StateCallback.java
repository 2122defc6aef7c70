package app.orders2;

import android.os.Handler;

import callback.ResultCallback;

class StateCallback implements ResultCallback<String> {
  final LaptopFragment owner;
  final String requestTag;
  final String requestUrl;

  StateCallback(LaptopFragment owner, String requestTag, String requestUrl) {
    this.owner = owner;
    this.requestTag = requestTag;
    this.requestUrl = requestUrl;
  }

  @Override
  public void onResult(String s) {
    // Only an "On" result schedules the next location record, two seconds later, so any other
    // result ends the repeat.
    if (s.equals("On")) {
      new Handler().postDelayed(new DelayedRefreshRunnable(this), 2000);
    }
  }
}
