// Stand-in for the settings-menu library (not served), shrunk name of its menu item: a row or a
// section header with a key and a title.
package j.j.a.a.e;

import android.content.Context;
import android.view.View;

public abstract class g_2 {
    final String key;
    final String title;

    g_2(String key, String title) {
        this.key = key;
        this.title = title;
    }

    /** The item's key. */
    public String e() {
        return key;
    }

    abstract View view(Context context);
}
