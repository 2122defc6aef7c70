package callback;

/** Reply of a server request: the body on success, an error text on failure. */
public interface ResponseCallback2<T> {
    void onSuccess(T result);

    /**
     * Failure carries the same type as success; callers here use String.
     */
    void onFailure(T error);
}
