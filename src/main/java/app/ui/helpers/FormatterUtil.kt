package app.ui.helpers

import android.content.Context
import android.text.format.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats: the backend's "yyyy-MM-dd HH:mm:ss" dates, shown dates and times relative to now. */
object FormatterUtil {
    /**
     * Locale.US keeps the digits and separators in the backend's form whatever the device
     * language.
     */
    @JvmStatic
    val apiDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * Follows the device locale and time zone as they are when the object is first loaded.
     */
    @JvmStatic
    val dateFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

    /**
     * Reads like "5 minutes ago" to the minute; past a week it shows the date instead.
     */
    @JvmStatic
    fun formatDate(context: Context, time: Long): CharSequence =
            DateUtils.getRelativeDateTimeString(context, time, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0)
}
