/*
 * Pairs a string with a millisecond timestamp. The one-argument constructor stamps the current
 * time, while the empty one leaves timestamp 0 and value null.
 */
package app.model;

import java.util.Calendar;

public class TimedEntry {
    public long timestamp;
    public String value;

    public TimedEntry() {
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public TimedEntry(String value) {
        this.value = value;
        // Epoch milliseconds at construction, taken from a default Calendar; the time zone does
        // not change this millisecond value.
        this.timestamp = Calendar.getInstance().getTimeInMillis();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
