package app.search.callback;

/** Simple boolean callback. */
public interface BooleanFlagCallback {
    /**
     * Reports success or failure as one flag, with no error detail.
     */
    void onResult(boolean success);
}
