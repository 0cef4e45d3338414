// Stand-in for blankj utilcode's LogUtils (not served in the version the app calls): varargs log
// lines on android.util.Log; with two or more arguments the first is the tag.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "fluents";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void v(Object... contents) {
        log(Log.VERBOSE, contents);
    }

    private static void log(int priority, Object... contents) {
        // Utilcode's d, i and v log all arguments with the global tag.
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
