/*
 * Reports through one boolean whether an operation succeeded.
 */
package app.search.callback;

public interface BooleanOutcomeCallback {
    void onResult(boolean isSuccess);
}
