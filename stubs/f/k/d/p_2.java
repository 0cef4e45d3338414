// Shrunk name of androidx.core.app.NotificationCompat; its Builder and BigTextStyle extend the real ones.
package f.k.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class p_2 {
    private p_2() {
    }

    public static class e_2 extends NotificationCompat.BigTextStyle {
        public e_2 a(CharSequence text) {
            bigText(text);
            return this;
        }
    }

    public static class g_2 extends NotificationCompat.Builder {
        public g_2(Context context, String channelId) {
            super(context, channelId);
        }

        public g_2 g(int icon) {
            setSmallIcon(icon);
            return this;
        }

        public g_2 b(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        public g_2 a(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        public g_2 c(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        public g_2 b(CharSequence text) {
            setContentText(text);
            return this;
        }

        public g_2 a(CharSequence tickerText) {
            setTicker(tickerText);
            return this;
        }

        public g_2 a(NotificationCompat.Style style) {
            setStyle(style);
            return this;
        }

        public g_2 f(int priority) {
            setPriority(priority);
            return this;
        }

        public g_2 c(int defaults) {
            setDefaults(defaults);
            return this;
        }

        public Notification a() {
            return build();
        }
    }
}
