/*
 * Text watchers rewrite an EditText on every change into a dashed date with placeholder letters:
 * YmdDateWatcher puts the year first and MdyDateWatcher puts the month first. Each onTextChanged
 * keeps only the digits and pads them with the pattern's letters until eight are typed. From then
 * on it clamps month, year and day before formatting. It writes the result back into the field and
 * moves the cursor past the separators already reached, and previousText stops the nested call
 * that its own setText causes. createDateWatcher hands out the month-first watcher.
 */
package app.ui.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;

public class DateInputFormatter {

    public static class YmdDateWatcher implements TextWatcher {
        public EditText editText;
        public String previousText = "";
        public String pattern = "YYYYMMDD";
        public Calendar calendar = Calendar.getInstance();

        public YmdDateWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().equals(previousText)) {
                // The pattern removes every character that is not a digit or is a dot, so only
                // digits remain: "2023-0M-DD" gives "20230".
                String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
                String cleanC = previousText.replaceAll("[^\\d.]|\\.", "");

                int cl = clean.length();
                int sel = cl;
                // The cursor moves one step past each separator that the typed digits have
                // reached, after the year and after the month: 4 digits give 5, 6 give 8.
                int i = 4;
                for (; i <= cl && i < 8; i += 2) {
                    sel++;
                }
                //Special case for additions/deletions at the next position
                if (clean.equals(cleanC)) sel--;

                String local;
                if (clean.length() < 8 ){
                    // Under eight digits the pattern's remaining letters fill the gap, e.g.
                    // "20230" + "MDD" gives "20230MDD"; with no digits the whole pattern is shown.
                    local = clean + pattern.substring(clean.length());
                } else {
                    // With eight or more digits only the first eight are read, and any extra digit
                    // is dropped from the result.
                    int year = Integer.parseInt(clean.substring(0,4));
                    int month  = Integer.parseInt(clean.substring(4,6));
                    int day  = Integer.parseInt(clean.substring(6,8));

                    if (month < 1) {
                        month = 1;
                    } else if (month > 12) {
                        month = 12;
                    }

                    // The day is set to 1, then the month and year, before getActualMaximum is
                    // read, so today's day cannot roll the month over and the day is clamped for
                    // that exact month, e.g. 20230231 becomes 2023-02-28. A day of 00 is kept.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.MONTH, month - 1);

                    if (year < 1900) {
                        year = 1900;
                    } else if (year > 2100) {
                        year = 2100;
                    }

                    calendar.set(Calendar.YEAR, year);

                    day = (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : day;
                    // After clamping the year has four digits, so the result is always eight
                    // characters long.
                    local = String.format("%02d%02d%02d", year, month, day);
                }

                local = String.format("%s-%s-%s", local.substring(0, 4), local.substring(4, 6), local.substring(6, 8));

                // A negative sel, from the step back with no digits, becomes 0; the setSelection
                // below caps it at the text length, so nine digits giving sel 11 land at 10.
                sel = sel < 0 ? 0 : sel;
                // previousText is updated before setText, so the nested onTextChanged sees equal
                // text and returns at once.
                previousText = local;
                editText.setText(previousText);
                editText.setSelection(sel < local.length() ? sel : local.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public static class MdyDateWatcher implements TextWatcher {
        public EditText editText;
        public String previousText = "";
        public String pattern = "MMDDYYYY";
        public Calendar calendar = Calendar.getInstance();

        public MdyDateWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().equals(previousText)) {
                String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
                String cleanC = previousText.replaceAll("[^\\d.]|\\.", "");

                int cl = clean.length();
                int sel = cl;
                // Month-first separators follow the second and fourth digits: 2 digits give cursor
                // 3 and 4 digits give 6.
                int i = 2;
                for (; i <= cl && i < 6; i += 2) {
                    sel++;
                }
                //Special case for additions/deletions at the next position
                if (clean.equals(cleanC)) sel--;

                String local;
                if (clean.length() < 8 ){
                    local = clean + pattern.substring(clean.length());
                } else {
                    int month = Integer.parseInt(clean.substring(0,2));
                    int day  = Integer.parseInt(clean.substring(2,4));
                    // E.g. "13322023" clamps month 13 to 12 and day 32 to December's 31, giving
                    // "12-31-2023".
                    int year  = Integer.parseInt(clean.substring(4,8));

                    if (month < 1) {
                        month = 1;
                    } else if (month > 12) {
                        month = 12;
                    }

                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.MONTH, month - 1);

                    if (year < 1900) {
                        year = 1900;
                    } else if (year > 2100) {
                        year = 2100;
                    }

                    calendar.set(Calendar.YEAR, year);

                    day = (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : day;
                    local = String.format("%02d%02d%02d", month, day, year);
                }

                local = String.format("%s-%s-%s", local.substring(0, 2), local.substring(2, 4), local.substring(4, 8));

                sel = sel < 0 ? 0 : sel;
                previousText = local;
                editText.setText(previousText);
                editText.setSelection(sel < local.length() ? sel : local.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Each watcher holds one EditText and its last text, so every field needs its own instance
     * from here.
     */
    public static TextWatcher createDateWatcher(EditText editText) {
        return new MdyDateWatcher(editText);
    }
}
