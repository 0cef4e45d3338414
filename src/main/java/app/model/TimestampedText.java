/*
 * Pairs a name and text with a creation time in epoch milliseconds, which only the one-argument
 * constructor sets.
 */
package app.model;

import java.util.Calendar;

public class TimestampedText {
	public String name;
	public long timestamp;
	public String text;

	public TimestampedText() {

	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

	public TimestampedText(String name) {
		this.name = name;
		this.timestamp = Calendar.getInstance().getTimeInMillis();
	}

	public long getTimestamp() {
		return this.timestamp;
	}
}
