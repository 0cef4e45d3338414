/*
 * Records a search string together with its creation time in epoch milliseconds. The text
 * constructor stamps that time from the current clock. toMap flattens the text, the raw
 * milliseconds and a formatted date string into a map.
 */
package app.model;

import app.ui.helpers.FormatterUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Model for a search history record
 */

public class SearchRecord {

    public String text;

    public String title;

    public long createdDate;

    public String label;




    /**
     * Leaves createdDate at 0, which toMap would format as the epoch start unless setCreatedDate
     * is called first.
     */
    public SearchRecord() {
    }

    public String getTitle() {
        return title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }



    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("text", text);
        result.put("createdDate", this.createdDate);
        // Uses the shared format from FormatterUtil. Title and label are not included in the map.
        result.put("createdDateText", FormatterUtil.getDateFormat().format(new Date(createdDate)));
        return result;
    }


    public SearchRecord(String text) {
        this.text = text;
        this.createdDate = Calendar.getInstance().getTimeInMillis();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }
}
