// Shrunk name of Anko's view-property helpers (textColorResource); forwards to the Anko stand-in.
package v.e.a;

import android.widget.TextView;

import org.jetbrains.anko.AnkoKt;

public final class e0 {
    private e0() {
    }

    public static void c(TextView view, int colorRes) {
        AnkoKt.setTextColorResource(view, colorRes);
    }
}
