/*
 * Callbacks the presenter delivers to the attached view: a loaded page with its number, and
 * mark-all-read completion.
 */
package app.notification;

import app.base.fragment.BaseView;
import app.model.ListPage;

import org.jetbrains.annotations.NotNull;

public interface NotificationView extends BaseView {
    void onNotificationReady(@NotNull ListPage notification, int page);

    void onReadAllCompleted();
}
