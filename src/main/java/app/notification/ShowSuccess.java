package app.notification;

import org.jetbrains.annotations.NotNull;

/**
 * Applies a completed read-all to the view, then hides the keyboard.
 */
public final class ShowSuccess<V> implements j.i.a.d.b.a<NotificationView> {
    public static final ShowSuccess INSTANCE = new ShowSuccess<>();

    @Override
    public final void a(@NotNull NotificationView it) {
        it.onReadAllCompleted();
        it.hideKeyboard();
    }
}
