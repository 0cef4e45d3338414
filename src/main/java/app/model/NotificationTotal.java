/*
 * Maps the JSON key total_notifications to an int; when the key is missing, Gson leaves the field
 * at its default of 0.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationTotal {
    @SerializedName("total_notifications")
    @Expose
    public int totalNotifications;

    public int getTotalNotifications() {
        return totalNotifications;
    }

    public void setTotalNotifications(int totalNotifications) {
        this.totalNotifications = totalNotifications;
    }
}
