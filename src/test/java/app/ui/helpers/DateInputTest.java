/*
 * Checks DateInputFormatter's year-first and month-first text watchers on plain EditText fields,
 * and InputValidator's month check. Each watcher wraps the field it is attached to and rewrites
 * the text as it changes. Its calendar can be set before the watcher is attached.
 */
package app.ui.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Date fields typed as digits: the cursor follows them and a day past the month's end is clamped; a typed month is checked. */
@RunWith(RobolectricTestRunner.class)
public class DateInputTest {

    @Test
    public void yearFirstCursorStaysAfterTheTypedDigits() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new DateInputFormatter.YmdDateWatcher(field));
        field.setText("20");
        // Positions that are not typed yet are filled from the YYYY-MM-DD template, and the cursor
        // stays after the two digits at 2.
        assertEquals("20YY-MM-DD", field.getText().toString());
        assertEquals(2, field.getSelectionStart());
        field.setText("2023");
        // After four digits the cursor is at 5, past the dash that follows the year.
        assertEquals(5, field.getSelectionStart());
    }

    @Test
    public void february31IsClampedOnAMonthsLastDay() {
        EditText mdy = new EditText(RuntimeEnvironment.getApplication());
        DateInputFormatter.MdyDateWatcher mdyWatcher = new DateInputFormatter.MdyDateWatcher(mdy);
        // The calendar is set before attaching; typed February 31 in 2001, not a leap year,
        // becomes 28.
        mdyWatcher.calendar.set(2023, Calendar.JANUARY, 31);
        mdy.addTextChangedListener(mdyWatcher);
        // Eight digits are read as month, day and year.
        mdy.setText("02312001");
        assertEquals("02-28-2001", mdy.getText().toString());

        EditText ymd = new EditText(RuntimeEnvironment.getApplication());
        DateInputFormatter.YmdDateWatcher ymdWatcher = new DateInputFormatter.YmdDateWatcher(ymd);
        ymdWatcher.calendar.set(2023, Calendar.JANUARY, 30);
        ymd.addTextChangedListener(ymdWatcher);
        // The same digits in year, month, day order.
        ymd.setText("20010230");
        assertEquals("2001-02-28", ymd.getText().toString());
    }

    @Test
    public void monthOfLettersIsNoMonth() {
        // Letters are not a month, and a two-digit 07 is.
        assertFalse(InputValidator.isValidMonth("ab"));
        assertTrue(InputValidator.isValidMonth("07"));
    }
}
