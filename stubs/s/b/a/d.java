// Stand-in for materialiconlib's MaterialMenuInflater (not served) under its shrunk name: inflates
// the menu with AppCompat's inflater (it reads app:showAsAction; no icon-font tinting).
package s.b.a;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.view.SupportMenuInflater;

public final class d {
    private final MenuInflater inflater;

    private d(Context context) {
        inflater = new SupportMenuInflater(context);
    }

    public static d a(Context context) {
        return new d(context);
    }

    public void a(int menuRes, Menu menu) {
        inflater.inflate(menuRes, menu);
    }
}
