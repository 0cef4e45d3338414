package ai.norbero.fluents.main.main;

import app.base.fragment.BaseView2;
import app.model.NotificationTotal;

/** The main screen as its presenter sees it: it shows the unread notifications count. */
public interface MainView extends BaseView2 {
    void onNotificationCount(NotificationTotal notification);
}
