package ai.norbero.fluents.main.main;

import app.base.fragment.ScreenView;
import app.model.NotificationTotal;

/** The main screen as its presenter sees it: it shows the unread notifications count. */
public interface MainView extends ScreenView {
    /**
     * MainPresenter calls this only with a non-null total.
     */
    void onNotificationCount(NotificationTotal notification);
}
