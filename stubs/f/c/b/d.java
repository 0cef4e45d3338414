// Shrunk name of androidx.appcompat.app.AlertDialog; its Builder `a` extends the real one.
package f.c.b;

import android.content.Context;

public final class d {
    private d() {
    }

    public static class a extends androidx.appcompat.app.AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }
    }
}
