/*
 * Holds a string and the epoch-millisecond time it was recorded. Only the one-argument constructor
 * sets the time; otherwise it stays 0 until setTimestamp.
 */
package app.model;

import java.util.Calendar;

public class TimedValue {
    public long timestamp;
    public String value;

    public TimedValue() {
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public TimedValue(String value) {
        this.value = value;
        // Current wall-clock time in epoch milliseconds, unaffected by the Calendar's default
        // zone.
        this.timestamp = Calendar.getInstance().getTimeInMillis();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
