package app.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A comment on a post, as the backend sends it.
 */
public class Comment {
    /**
     * A String here, while post and user ids are ints.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("post_id")
    public int postId;

    @SerializedName("user_id")
    public int userId;

    @SerializedName("user")
    public User user;

    @SerializedName("content")
    public String text;

    @SerializedName("created_at")
    public String createdAtText;

    /** The author's id as text, as the screens compare it with the signed-in user. */
    public String getAuthorId() {
        // A missing user_id leaves 0, so the author id then reads as "0".
        return String.valueOf(userId);
    }

    /** When it was written; null when the backend's time is missing or malformed. */
    public Date getCreatedAt() {
        try {
            // The pattern is year-month-day and 24-hour time, read in the device's default time
            // zone. Locale.US keeps parsing independent of the device language. A new format is
            // built on each call because SimpleDateFormat keeps mutable state.
            return createdAtText == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAtText);
        } catch (ParseException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
