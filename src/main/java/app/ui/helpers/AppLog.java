/*
 * Static logging helpers over LogUtils. isLoggingEnabled returns false, so logDebug and the timing
 * pair write nothing, while logInfo, logException and logError always reach LogUtils.i.
 * startTiming stores a start time in timerStarts, and endTiming reads it back when later called
 * with the same tag and message. dumpFields builds a text dump of an object's own fields by
 * reflection.
 */
package app.ui.helpers;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppLog {
    /**
     * Start times in milliseconds, keyed by tag and message joined with no separator, so tag "ab"
     * with message "c" and tag "a" with message "bc" share one key.
     */
    public static Map<String, Long> timerStarts = new HashMap();
    public static final boolean LOG_ENABLED = true;
    public static final boolean VERBOSE_ENABLED = false;
    public static final boolean TRACE_ENABLED = false;
    public static final boolean PROFILE_ENABLED = false;
    public static final String TIMING_TAG = "Timing";

    public static boolean isLoggingEnabled() {
        return false;
    }

    public static void logDebug(String tag, String message) {
        if(isLoggingEnabled()) {
            LogUtils.d(tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        LogUtils.i(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        isLoggingEnabled();
    }

    public static void logTrace(String tag, String message) {
    }

    public static void startTiming(String tag, String message) {
        if(isLoggingEnabled()) {
            timerStarts.put(tag + message, new Date().getTime());
            LogUtils.v(TIMING_TAG, tag + ": " + message + " started");
        }
    }

    public static void endTiming(String tag, String message) {
        if(isLoggingEnabled() && timerStarts.containsKey(tag + message)) {
            // The elapsed milliseconds are divided by 1000 in long arithmetic, so 2500 ms reports
            // 2sec and anything under a second reports 0sec.
            LogUtils.v(TIMING_TAG, tag + ": " + message + " finished for " + (new Date().getTime() - timerStarts.get(tag + message)) / 1000L + "sec");
        }
    }

    public static void logValue(String tag, Object value) {
    }

    public static void logException(String tag, String message, Exception e) {
        LogUtils.i(tag, message, e);
    }

    public static void logError(String tag, String message, Error e) {
        LogUtils.i(tag, message, e);
    }

    public static String dumpFields(Object o) {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");
        result.append(o.getClass().getName());
        result.append(" Object {");
        result.append(newLine);

        // getDeclaredFields lists only fields declared on the object's own class, not inherited
        // ones; a null object already fails at getClass above.
        Field[] fields = o.getClass().getDeclaredFields();
        for (Field field : fields) {
            result.append("  ");
            try {
                result.append(field.getName());
                result.append("=");
                // For a field this class may not read, field.get throws after the name and "="
                // were appended, so that line shows "name=" with no value or type.
                result.append(field.get(o));
                result.append(" [" + field.getGenericType().toString() + "]");
            } catch (IllegalAccessException ex) {
                System.out.println(ex);
            }
            result.append(newLine);
        }
        result.append("}");
        return result.toString();
    }
}
