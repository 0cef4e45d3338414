/*
 * Singleton view action that calls hideLoading on a NotificationView; the presenter runs it, when
 * online, before sending the mark-all-read request.
 */
package app.notification;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class HideLoadingAction<V> implements ViewAction<NotificationView> {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction<>();

    @Override
    public final void run(@NotNull NotificationView it) {
        it.hideLoading();
    }
}
