/*
 * Hands one long value to the receiver through onValue.
 */
package app.search.callback;

public interface LongCallback<T> {
    void onValue(long value);
}
