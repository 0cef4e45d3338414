package app.notification;

import org.jetbrains.annotations.NotNull;

/**
 * Runs hideLoading on the view when a read-all request starts.
 */
public final class ShowLoading<V> implements j.i.a.d.b.a<NotificationView> {
    public static final ShowLoading INSTANCE = new ShowLoading<>();

    @Override
    public final void a(@NotNull NotificationView it) {
        it.hideLoading();
    }
}
