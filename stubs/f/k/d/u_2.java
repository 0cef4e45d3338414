// Shrunk name of androidx.core.app.NotificationManagerCompat; delegates to it (its constructor is private).
package f.k.d;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class u_2 {
    private final NotificationManagerCompat manager;

    private u_2(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    public static u_2 a(Context context) {
        return new u_2(NotificationManagerCompat.from(context));
    }

    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
