/*
 * Wraps a User object read from, or written to, the JSON key "user"; it stays null until set or
 * parsed.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    public UserResponse() {
    }

    @Expose
    @SerializedName("user")
    public User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
