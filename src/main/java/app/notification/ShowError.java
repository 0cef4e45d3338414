package app.notification;

import org.jetbrains.annotations.NotNull;

/**
 * Runs hideKeyboard on the view after a read-all request fails.
 */
public final class ShowError<V> implements j.i.a.d.b.a<NotificationView> {
    public static final ShowError INSTANCE = new ShowError<>();

    @Override
    public final void a(@NotNull NotificationView it) {
        it.hideKeyboard();
    }
}
