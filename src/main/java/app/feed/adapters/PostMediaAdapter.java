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

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0003&'(B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0014\u0010\u0011\u001a\u00020\u00122\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\n0\u0014J\u0016\u0010\u0015\u001a\u00020\u00122\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\nJ\u000e\u0010\u0019\u001a\u00020\n2\u0006\u0010\u001a\u001a\u00020\u0010J\b\u0010\u001b\u001a\u00020\u0010H\u0016J\u0018\u0010\u001c\u001a\u00020\u00122\u0006\u0010\u001d\u001a\u00020\u00022\u0006\u0010\u001a\u001a\u00020\u0010H\u0016J\u0018\u0010\u001e\u001a\u00020\u00022\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\u0010H\u0016J\u000e\u0010\"\u001a\u00020\u00122\u0006\u0010\u0006\u001a\u00020\u0007J\u000e\u0010#\u001a\u00020\u00122\u0006\u0010$\u001a\u00020%R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R \u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006)", d2 = {"Lai/norbero/fluents/adapters/PostMediaAdapter;",
        "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;",
        "activity", "Landroid/app/Activity;", "(Landroid/app/Activity;)V", "callback",
        "Lai/norbero/fluents/adapters/PostMediaAdapter$Callback;", "items", "",
        "Lai/norbero/fluents/adapters/PostMediaAdapter$Media;", "getItems", "()Ljava/util/List;", "setItems",
        "(Ljava/util/List;)V", "layoutId", "", "addList", "", "list", "", "bindData", "v", "Landroid/view/View;",
        "item", "getItemByPosition", "position", "getItemCount", "onBindViewHolder", "holder", "onCreateViewHolder",
        "parent", "Landroid/view/ViewGroup;", "viewType", "setCallback", "setPost", "postApi",
        "Lai/norbero/fluents/model/PostApi;", "Callback", "ImageViewHolder", "Media", "app_release"}, k = 1, mv = {1,
        1, 16})
public final class PostMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int layoutId;
    public PostMediaAdapter.Callback callback;
    @NotNull
    public List<PostMediaAdapter.Media> items;
    public final Activity activity;
    
    public final void addList(@NotNull List<PostMediaAdapter.Media> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }
    
    @NotNull
    public final List<PostMediaAdapter.Media> getItems() {
        return items;
    }
    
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
        ImageView videoIcon = (MaterialIconView) v.findViewById(ViewIds.video_icon);
        videoIcon.setVisibility(item.hasVideo() ? View.VISIBLE : View.GONE);
        ((MaterialIconView) v.findViewById(ViewIds.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int index = PostMediaAdapter.this.getItems().indexOf(item);
                if (index == -1) {
                    return;
                }
                PostMediaAdapter.this.getItems().remove(index);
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
                    listener.onItemClicked(item.getUrl(), PostMediaAdapter.this.getItems().indexOf(item));
                }
            }
        });
    }
    
    public final void setPost(@NotNull PostApi postApi) {
        items.clear();
        Iterable<String> imageUrls = postApi.getImages();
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
            return media.copy((defaultsMask & 1) != 0 ? media.isVideo : isVideo, (defaultsMask & 2) != 0 ? media.url : url);
        }
        
        @NotNull
        @Override
        public String toString() {
            return "Media(isVideo=" + isVideo + ", url=" + url + ")";
        }
        
        @Override
        public int hashCode() {
            int result = isVideo ? 1 : 0;
            result *= 31;
            String currentUrl = url;
            return result + (currentUrl != null ? currentUrl.hashCode() : 0);
        }
        
        @Override
        public boolean equals(@Nullable Object other) {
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
    
    public static abstract interface Callback {
        
        public abstract void onItemDeleted(int position);
        
        public abstract void onItemClicked(@Nullable String url, int position);
    }
}
