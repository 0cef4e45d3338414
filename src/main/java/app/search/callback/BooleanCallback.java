/*
 * Reports the outcome of an operation as a single true or false flag.
 */
package app.search.callback;

public interface BooleanCallback<T> {
    void onResult(boolean success);
}
