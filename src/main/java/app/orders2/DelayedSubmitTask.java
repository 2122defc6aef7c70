/*
 * Runnable posted by GpsStateListener; when run, it asks that listener's detail fragment to
 * calculate distance and submit.
 */
package app.orders2;

class DelayedSubmitTask implements Runnable
{

    final GpsStateListener owner;

    DelayedSubmitTask(GpsStateListener owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.fragment.calculateDistanceAndSubmit();
    }

}
