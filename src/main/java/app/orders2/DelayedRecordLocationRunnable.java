package app.orders2;

/**
 * Posted to run later. It reads initialLoc and startTime from the callback when it runs, not when
 * it is created.
 */
class DelayedRecordLocationRunnable implements Runnable {
  final StateCallback owner;

  DelayedRecordLocationRunnable(StateCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Runs the owner's location recording again with the start point and time captured in the
    // callback.
    owner.owner.recordLocation(owner.initialLoc, owner.startTime);
  }
}
