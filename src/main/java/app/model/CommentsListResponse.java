package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a post's comments; metadata.pagination.total is the post's comment count.
 */
public class CommentsListResponse extends ResponseBase {
    /**
     * Boxed so a missing status stays null instead of reading as 0.
     */
    @SerializedName("status")
    public Integer status;

    @SerializedName("data")
    public List<Comment> comments;

    @SerializedName("metadata")
    public Metadata metadata;

    /**
     * Null when the response has no data field.
     */
    public List<Comment> getComments() {
        return comments;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** The comment as the comment rows name it. */
    public static class Comment extends app.model.Comment {
    }
}
