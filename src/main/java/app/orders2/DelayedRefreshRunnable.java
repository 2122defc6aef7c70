package app.orders2;

class DelayedRefreshRunnable implements Runnable {
  final StateCallback owner;

  DelayedRefreshRunnable(StateCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Runs the owner's location recording again with the start point and time captured in the
    // callback.
    owner.owner.recordLocation(owner.initialLoc, owner.startTime);
  }
}
