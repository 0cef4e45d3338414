/*
 * Holds one search-history entry, the searched text plus its time kept as an unparsed string,
 * mapped by Gson to the keys "text" and "time".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for a search history item
 */

public class SearchHistory{

    /**
     * Stays null when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("text")
    public String text = null;

    @Expose
    @SerializedName("time")
    public String time;




    public void setTime(String time) {
        this.time = time;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {

        return "SearchHistory{" +
                "text='" + text + '\'' +
                ", time='" + time + '\'' +
                '}';

    }




}
