// Stand-in for the settings-menu library (not served), shrunk name of its section header and the
// header's builder (a).
package j.j.a.a.e;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class e_2 extends g_2 {
    e_2(String title) {
        super(title, title);
    }

    @Override
    View view(Context context) {
        TextView header = new TextView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding / 2);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setText(title);
        return header;
    }

    public static class a {
        private final String title;

        public a(String title) {
            this.title = title;
        }

        public e_2 b() {
            return new e_2(title);
        }
    }
}
