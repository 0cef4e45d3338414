/*
 * Hands the receiver one boolean that tells whether the call succeeded.
 */
package app.search.callback;

public interface BooleanResultCallback {
    void onResult(boolean success);
}
