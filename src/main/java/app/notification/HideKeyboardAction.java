/*
 * Singleton view action that calls hideKeyboard on a NotificationView; the presenter runs it when
 * the mark-all-read request fails.
 */
package app.notification;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class HideKeyboardAction<V> implements ViewAction<NotificationView> {
    public static final HideKeyboardAction INSTANCE = new HideKeyboardAction<>();

    @Override
    public final void run(@NotNull NotificationView it) {
        it.hideKeyboard();
    }
}
