package app.search.callback;

// Adapter for simple callbacks
public abstract class DefaultValueCallback<T> implements ValueCallback<T> {
    /**
     * Subclasses that do not override this ignore every error message.
     */
    @Override
    public void onError(String message) {
        // Default implementation: do nothing
    }
}
