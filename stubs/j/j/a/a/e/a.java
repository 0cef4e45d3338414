// Stand-in for the settings-menu library (not served), shrunk name of its clickable row (icon and
// title) and the row's builder (b).
package j.j.a.a.e;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class a extends g_2 {
    private final Drawable icon;
    private final boolean last;

    a(String key, String title, Drawable icon, boolean last) {
        super(key, title);
        this.icon = icon;
        this.last = last;
    }

    @Override
    View view(Context context) {
        TextView row = new TextView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, last ? padding * 2 : padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablePadding(padding);
        row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setText(title);
        return row;
    }

    public static class b {
        private final String key;
        private final String title;
        private Drawable icon;
        private boolean last;

        public b(String key, String title) {
            this.key = key;
            this.title = title;
        }

        public b a(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /** Marks the row as the last of its section: space follows it. */
        public b a() {
            last = true;
            return this;
        }

        public a b() {
            return new a(key, title, icon, last);
        }
    }
}
