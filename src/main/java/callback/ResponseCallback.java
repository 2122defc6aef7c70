package callback;

/** A value handed over once it is known; the value returned is the one the receiver keeps. */
public interface ResponseCallback<T> {
    /**
     * Returns the value to keep, which may differ from the one passed.
     */
    T onValueReceived(T value);
}
