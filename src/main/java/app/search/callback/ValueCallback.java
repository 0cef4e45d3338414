/*
 * Delivers a typed value on success, or an error message on failure.
 */
package app.search.callback;

public interface ValueCallback<T> {
    void onSuccess(T value);

    void onError(String message);
}
