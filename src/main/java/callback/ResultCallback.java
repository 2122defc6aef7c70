package callback;

/** One result handed back by a dialog, a location request or an upload. */
public interface ResultCallback<T> {
    /**
     * Receives a single result; GpsStatusCallback, for example, gets a String status.
     */
    void onResult(T result);
}
