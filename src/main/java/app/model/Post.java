/*
 * Gson maps the backend's post JSON onto public fields, and the same object is a FastAdapter row
 * whose binding is handed to bindItem. toString turns the whole post into one Gson string,
 * writeToParcel writes that string and CREATOR parses it back, so a parcelled post carries every
 * field, including a nested original post and the tagged users. getMedia flattens pictures and
 * videos into one list for MediaAdapter, which loads each preview into a full-size image and
 * reports taps by position.
 */
package app.model;

import ai.norbero.fluents.R;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.ImageLoader;
import app.ui.helpers.ViewUtilsKt;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * A post of the feed as the backend sends it; parcelled as its JSON.
 */
public class Post extends AbstractItem<Post.ViewHolder> implements Parcelable {
    @SerializedName("id")
    public int id;

    @SerializedName("user_id")
    public int userId;

    @SerializedName("user")
    public User user;

    @SerializedName("content")
    public String content;

    /** "public" or "private". */
    @SerializedName("scope")
    public String scope;

    @SerializedName("country")
    public String country;

    @SerializedName("city")
    public String city;

    /**
     * With no lat or lng in the JSON, both stay 0.0, which cannot be told apart from a real zero
     * coordinate.
     */
    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    /**
     * Each entry is used as both the media item and its own preview in getMedia.
     */
    @SerializedName("images")
    public List<String> images;

    @SerializedName("videos")
    public List<String> videos;

    /**
     * Matched to videos by position in getMedia, not by any key.
     */
    @SerializedName("thumbnail")
    public List<String> thumbnail;

    /** Users tagged in the post. */
    @SerializedName("tags")
    public List<User> tags;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("like_count")
    public int likeCount;

    @SerializedName("share_count")
    public int shareCount;

    @SerializedName("comment_count")
    public int commentCount;

    /** Whether the signed-in user likes the post. */
    @SerializedName("is_liked")
    public boolean isLiked;

    /** The shared post, when this post is a share. */
    @SerializedName("original_post")
    public Post originalPost;

    /**
     * Only written through setDeleted; no getter reads it here.
     */
    @SerializedName("deleted")
    public int deleted;

    /** The post's public page. */
    @SerializedName("share_link")
    public String shareLink;

    /**
     * The int is boxed, so the result is never null.
     */
    public Integer getAuthorId() {
        return userId;
    }

    public String getBody() {
        // A null content becomes empty text, while getDescription below keeps the null.
        return content == null ? "" : content;
    }

    public String getDescription() {
        return content;
    }

    public String getPostTime() {
        return createdAt;
    }

    /** The icon beside the post's time: who may see it. */
    public MaterialDrawableBuilder.IconValue getTimeIcon() {
        // Any scope other than exactly "private", including null, gets the earth icon.
        return "private".equals(scope) ? MaterialDrawableBuilder.IconValue.LOCK_OUTLINE : MaterialDrawableBuilder.IconValue.EARTH;
    }

    /** The post's pictures, then its videos (shown by their thumbnails). */
    public List<Media> getMedia() {
        // Example: images [a, b], videos [v1, v2] and thumbnail [t1] give a/a, b/b, v1/t1 and v2
        // with a null preview, so pictures always come before videos.
        List<Media> media = new ArrayList<>();
        if (images != null) {
            for (String url : images) {
                // A picture is its own preview.
                media.add(new Media(url, url));
            }
        }
        if (videos != null) {
            for (int i = 0; i < videos.size(); i++) {
                // A video past the end of the thumbnail list, or with no thumbnail list at all,
                // gets a null preview.
                media.add(new Media(videos.get(i), thumbnail != null && i < thumbnail.size() ? thumbnail.get(i) : null));
            }
        }
        return media;
    }

    /**
     * url is the media itself; preview is the image MediaAdapter draws for it.
     */
    public static final class Media {
        public final String url;
        public final String preview;

        Media(String url, String preview) {
            this.url = url;
            this.preview = preview;
        }
    }

    /** The row's media pager: one picture a page; a click reports the page. */
    public static final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Media> media;
        private final Function1<Integer, Unit> onClick;

        public MediaAdapter(List<Media> media, Function1<Integer, Unit> onClick) {
            // The list is kept as given, not copied, so outside changes show once the adapter is
            // notified.
            this.media = media;
            this.onClick = onClick;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each page is a plain ImageView made in code that fills the pager and crops the
            // picture to cover it.
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            // The preview is loaded, not the url, so a video without a thumbnail is passed a null
            // preview.
            ImageLoader.loadFromContext(view.getContext(), media.get(position).preview, view);
            // The position is read when the click happens, so it follows moves after binding; it
            // is RecyclerView.NO_POSITION (-1) if the holder has left the adapter.
            view.setOnClickListener(v -> onClick.invoke(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }

    public boolean getHasTags() {
        // Both a null list and an empty list count as no tags.
        return tags != null && !tags.isEmpty();
    }

    /** The tagged users' names, comma separated. */
    public String getTagText() {
        List<String> names = new ArrayList<>();
        if (tags != null) {
            for (User user : tags) {
                // Each name follows User.getName, so a brand shows its brand name.
                names.add(user.getName());
            }
        }
        // No tags give an empty string; two users named A and B give "A, B".
        return TextUtils.join(", ", names);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    public List<String> getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(List<String> thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<User> getTags() {
        return tags;
    }

    public void setTags(List<User> tags) {
        this.tags = tags;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public Post getOriginalPost() {
        return originalPost;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getShareLink() {
        return shareLink;
    }

    @Override
    public String toString() {
        // The whole post as JSON, nested original post included; writeToParcel relies on this.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds a single string, which CREATOR reads back.
        dest.writeString(toString());
    }

    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            // Gson builds the post again from the one string, so the copy shares no objects with
            // the post that was written.
            return new Gson().fromJson(in.readString(), Post.class);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /** A post as a row of the lists that show posts among other items: the post card. */
    @Override
    public int getType() {
        // The row kind for FastAdapter, shared by every post row.
        return R.id.post_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_item_post;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<Post> {
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(Post item, List<Object> payloads) {
            // All binding of the post card happens in bindItem, given the post and the row's view.
            ViewUtilsKt.bindItem(item, itemView);
        }

        @Override
        public void unbindView(Post item) {
        }
    }
}
