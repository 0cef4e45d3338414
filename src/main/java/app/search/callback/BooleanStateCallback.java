/*
 * Passes a single boolean telling the receiver whether an update happened.
 */
package app.search.callback;

public interface BooleanStateCallback {
    void onResult(boolean isUpdated);
}
