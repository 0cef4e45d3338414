/*
 * Gson reads a feed page's data array into wrappers that each hold a post, plus the paging
 * metadata. getItems returns an empty list when the array is absent, so callers can loop without a
 * null check.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A page of the feed: each item wraps a post.
 */
public class PostPage {
    @SerializedName("data")
    public List<Item> items;

    @SerializedName("metadata")
    public Metadata metadata;

    public List<Item> getItems() {
        return items == null ? Collections.<Item>emptyList() : items;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public static class Item {
        @SerializedName("post")
        public Post post;

        public Post getPost() {
            // Null when an entry has no post key.
            return post;
        }
    }
}
