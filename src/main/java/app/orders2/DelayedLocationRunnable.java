package app.orders2;

/**
 * Posted after GPS turns on, to retry the location lookup and show it on the map.
 */
class DelayedLocationRunnable implements Runnable {
    final GpsStatusCallback host;

    DelayedLocationRunnable(GpsStatusCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.fragment.onMapReady(host.fragment.map);
    }
}
