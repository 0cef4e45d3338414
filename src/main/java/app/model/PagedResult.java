/*
 * Groups a page of Post items with an enabled flag and a timestamp, through plain getters and
 * setters over public fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class PagedResult {

    public boolean enabled;
    /**
     * Starts as an empty list, so getItems is non-null unless setItems is given null.
     */
    public List<Post> items = new ArrayList<>();
    public long timestamp;

    public PagedResult() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<Post> getItems() {
        return items;
    }

    public void setItems(List<Post> items) {
        this.items = items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
