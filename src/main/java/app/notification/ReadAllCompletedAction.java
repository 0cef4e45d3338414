/*
 * A single shared view action that, run on the notification view, reports that reading all
 * finished and then hides the keyboard.
 */
package app.notification;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class ReadAllCompletedAction<V> implements ViewAction<NotificationView> {
    public static final ReadAllCompletedAction INSTANCE = new ReadAllCompletedAction<>();

    @Override
    public final void run(@NotNull NotificationView it) {
        it.onReadAllCompleted();
        it.hideKeyboard();
    }
}
