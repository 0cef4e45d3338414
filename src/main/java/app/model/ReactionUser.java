package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user who liked or shared a post.
 */
public class ReactionUser {
    /** "like" or "share". */
    @SerializedName("action")
    public String action;

    @SerializedName("user")
    public User user;

    public String getAction() {
        return action;
    }

    public User getUser() {
        return user;
    }
}
