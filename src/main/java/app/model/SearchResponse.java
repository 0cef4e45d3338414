package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The result of a search: the users, posts and gigs found, and the paging of the searched type.
 */
public class SearchResponse {
    @SerializedName("status")
    public Integer status;

    @SerializedName("data")
    public Data data;

    @SerializedName("metadata")
    public Metadata metadata;

    public Data getData() {
        return data;
    }

    public Metadata getMetadata() {
        // Null when the response has no "metadata" key.
        return metadata;
    }

    /**
     * Each list stays null when its key is absent from the response, so check every one before
     * use.
     */
    public static class Data {
        @SerializedName("users")
        public List<User> users;

        @SerializedName("posts")
        public List<Post> posts;

        @SerializedName("gigs")
        public List<GigItem> gigs;

        public List<User> getUsers() {
            return users;
        }

        public List<Post> getPosts() {
            return posts;
        }

        public List<GigItem> getGigs() {
            return gigs;
        }
    }
}
