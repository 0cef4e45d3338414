package app.notification;

import app.base.fragment.BaseView;
import app.model.ResponseNotification;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from NotificationPresenter.
 */
public interface NotificationView extends BaseView {
    /**
     * Page 1 means the items replace the current list.
     */
    void onNotificationReady(@NotNull ResponseNotification notification, int page);

    void onReadAllCompleted();
}
