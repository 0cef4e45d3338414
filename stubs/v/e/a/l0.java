// Shrunk name of Anko's Context.share (default-arguments form); forwards to the Anko stand-in.
package v.e.a;

import android.content.Context;

import org.jetbrains.anko.AnkoKt;

public final class l0 {
    private l0() {
    }

    public static boolean b(Context context, String text, String subject, int defaults, Object marker) {
        return AnkoKt.share(context, text, (defaults & 2) != 0 ? "" : subject);
    }
}
