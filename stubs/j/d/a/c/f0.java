// Stand-in for blankj utilcode's LogUtils (not served) under its shrunk name: varargs log lines on
// android.util.Log; with two or more arguments the first is the tag.
package j.d.a.c;

import android.util.Log;

public final class f0 {
    private static final String TAG = "fluents";

    private f0() {
    }

    public static void b(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void c(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void d(Object... contents) {
        log(Log.VERBOSE, contents);
    }

    private static void log(int priority, Object... contents) {
        String tag = contents.length > 1 ? String.valueOf(contents[0]) : TAG;
        StringBuilder message = new StringBuilder();
        Throwable error = null;
        for (int i = contents.length > 1 ? 1 : 0; i < contents.length; i++) {
            if (contents[i] instanceof Throwable) {
                error = (Throwable) contents[i];
                continue;
            }
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(contents[i]);
        }
        if (error != null) {
            message.append('\n').append(Log.getStackTraceString(error));
        }
        Log.println(priority, tag, message.toString());
    }
}
