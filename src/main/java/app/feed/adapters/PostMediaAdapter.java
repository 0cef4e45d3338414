/*
 * Grid adapter for a post's attached media, where each entry is a URL plus a flag saying whether
 * it is a video. setPost or addList fill the list; bindData loads each URL into a thumbnail, shows
 * the video icon only for video entries, and wires two click handlers. The delete handler removes
 * the entry and reports its position to the Callback, and a tap on the tile reports the URL and
 * position. Entries are located by value equality in Media, so two entries with the same flag and
 * URL count as the same item.
 */
package app.feed.adapters;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ViewIds;
import app.model.PostApi;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.GlideRequests;
import app.ui.helpers.ViewUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to the image-grid layout in the constructor; any replacement layout must still contain
     * the imageView, video_icon and delete views that bindData looks up and casts, or binding
     * fails.
     */
    public int layoutId;
    /**
     * Optional: the click handlers check for null, so taps are simply ignored until setCallback is
     * called.
     */
    public PostMediaAdapter.Callback callback;
    @NotNull
    public List<PostMediaAdapter.Media> items;
    public final Activity activity;
    
    /**
     * Appends after any existing entries, then redraws every row.
     */
    public final void addList(@NotNull List<PostMediaAdapter.Media> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }
    
    @NotNull
    public final List<PostMediaAdapter.Media> getItems() {
        return items;
    }
    
    /**
     * Swaps in the caller's list by reference without notifying, so the caller must trigger a
     * redraw afterwards.
     */
    public final void setItems(@NotNull List<PostMediaAdapter.Media> items) {
        this.items = items;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @NotNull
    public final PostMediaAdapter.Media getItemByPosition(int position) {
        return items.get(position);
    }
    
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because onCreateViewHolder only ever returns ImageViewHolder.
        bindData(((ImageViewHolder) holder).getView(), items.get(position));
    }
    
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ImageViewHolder(view);
    }
    
    public final void setCallback(@NotNull PostMediaAdapter.Callback callback) {
        this.callback = callback;
    }
    
    public final void bindData(@NotNull final View v, @NotNull final PostMediaAdapter.Media item) {
        ImageLoader.loadUrl(GlideRequests.withActivity(activity), item.getUrl(), (ImageView) v.findViewById(ViewIds.imageView));
        // Hidden with GONE rather than INVISIBLE, so a recycled tile that previously showed a
        // video does not keep the icon's space.
        ImageView videoIcon = (MaterialIconView) v.findViewById(ViewIds.video_icon);
        videoIcon.setVisibility(item.hasVideo() ? View.VISIBLE : View.GONE);
        ((MaterialIconView) v.findViewById(ViewIds.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Looks the entry up again when tapped instead of keeping the bound position,
                // because earlier deletions shift positions; -1 means the entry is already gone,
                // for example after a second tap on the same delete button.
                int index = PostMediaAdapter.this.getItems().indexOf(item);
                if (index == -1) {
                    return;
                }
                PostMediaAdapter.this.getItems().remove(index);
                // The callback runs after removal, so the index it receives refers to the list as
                // it was before this item was removed.
                PostMediaAdapter.this.notifyItemRemoved(index);
                PostMediaAdapter.Callback listener = PostMediaAdapter.this.callback;
                if (listener != null) {
                    listener.onItemDeleted(index);
                }
            }
        });
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PostMediaAdapter.Callback listener = PostMediaAdapter.this.callback;
                if (listener != null) {
                    // The index is looked up at tap time and can be -1 if the entry was removed
                    // before the tap; with duplicate entries it is the position of the first
                    // match.
                    listener.onItemClicked(item.getUrl(), PostMediaAdapter.this.getItems().indexOf(item));
                }
            }
        });
    }
    
    /**
     * Rebuilds the list in a fixed order: all images first, then all videos, then the mixed
     * entries. For example, 2 images, 1 video and 1 mixed URL give positions 0–1 for images, 2 for
     * the video and 3 for the mixed entry.
     */
    public final void setPost(@NotNull PostApi postApi) {
        items.clear();
        Iterable<String> imageUrls = postApi.getImages();
        // Pre-sizes the buffer from the source's size when it is a Collection, and uses 10
        // otherwise.
        Collection<PostMediaAdapter.Media> images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageUrls, 10));
        for (String url : imageUrls) {
            images.add(new PostMediaAdapter.Media(false, url));
        }
        items.addAll(images);
        Iterable<String> videoUrls = postApi.getVideos();
        Collection<PostMediaAdapter.Media> videos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videoUrls, 10));
        for (String url : videoUrls) {
            videos.add(new PostMediaAdapter.Media(true, url));
        }
        items.addAll(videos);
        // Mixed entries: the URL decides whether an entry is a video
        Iterable<String> mediaUrls = postApi.getMedia();
        Collection<PostMediaAdapter.Media> media = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaUrls, 10));
        for (String url : mediaUrls) {
            media.add(new PostMediaAdapter.Media(ViewUtilsKt.isVideoOnline(url), url));
        }
        items.addAll(media);
        notifyDataSetChanged();
    }
    
    public PostMediaAdapter(@NotNull Activity activity) {
        super();
        this.activity = activity;
        layoutId = R.layout.view_item_image_grid;
        items = new ArrayList<>();
    }
    
    /**
     * Value type for one media entry; equals and hashCode both compare the flag and the URL, which
     * is what indexOf relies on in the click handlers.
     */
    public static final class Media {
        public boolean isVideo;
        @Nullable
        public String url;
        
        public final void setVideo(boolean isVideo) {
            this.isVideo = isVideo;
        }
        
        @Nullable
        public final String getUrl() {
            return url;
        }
        
        public final void setUrl(@Nullable String url) {
            this.url = url;
        }
        
        public final boolean hasVideo() {
            return isVideo;
        }
        
        public Media(boolean isVideo, @Nullable String url) {
            super();
            this.isVideo = isVideo;
            this.url = url;
        }
        
        // Default-argument constructor: isVideo falls back to false when its mask bit is set
        public Media(boolean isVideo, String url, int defaultsMask, DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? false : isVideo, url);
        }
        
        public final boolean component1() {
            return isVideo;
        }
        
        @Nullable
        public final String component2() {
            return url;
        }
        
        @NotNull
        public final Media copy(boolean isVideo, @Nullable String url) {
            return new Media(isVideo, url);
        }
        
        // Default-argument copy: masked values are taken from the source item
        public static Media copy$default(Media media, boolean isVideo, String url, int defaultsMask, Object marker) {
            // Example: with mask 2, the result takes the passed isVideo and keeps the source's
            // URL; with mask 3, it is an equal copy of the source.
            return media.copy((defaultsMask & 1) != 0 ? media.isVideo : isVideo, (defaultsMask & 2) != 0 ? media.url : url);
        }
        
        @NotNull
        @Override
        public String toString() {
            return "Media(isVideo=" + isVideo + ", url=" + url + ")";
        }
        
        @Override
        public int hashCode() {
            // Combines the two fields as flag*31 plus the URL hash: a video entry with a null URL
            // hashes to 31, and a non-video entry with a null URL hashes to 0.
            int result = isVideo ? 1 : 0;
            result *= 31;
            String currentUrl = url;
            return result + (currentUrl != null ? currentUrl.hashCode() : 0);
        }
        
        @Override
        public boolean equals(@Nullable Object other) {
            // Identity short-circuits to true; otherwise the other object must be a Media with the
            // same flag and a null-safe equal URL.
            if (this != other) {
                if (other instanceof Media) {
                    Media media = (Media) other;
                    if (isVideo == media.isVideo && Intrinsics.areEqual(url, media.url)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
    
    /**
     * Holds the inflated tile so bindData can look up its child views.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final View view;
        
        @NotNull
        public final View getView() {
            return view;
        }
        
        public ImageViewHolder(@NotNull View view) {
            super(view);
            this.view = view;
        }
    }
    
    /**
     * Receives deletions and taps from the media tiles; both methods pass positions computed at
     * tap time.
     */
    public static abstract interface Callback {
        
        public abstract void onItemDeleted(int position);
        
        public abstract void onItemClicked(@Nullable String url, int position);
    }
}
