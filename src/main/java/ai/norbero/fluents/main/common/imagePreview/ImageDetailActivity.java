/*
 * Shows a full-screen, swipeable pager of images and videos built from the intent's URL array,
 * opened at the requested index. Toolbar visibility follows the low-profile system UI flag.
 * initActionBar starts in low profile with the toolbar hidden, and tapping an image flips the
 * flag, which the visibility listener turns into a show or a hide. Video players are released on
 * pause, on page selection and when a pager item is recycled, and the back press is offered to
 * Jzvd first. View lookups go through findCachedView, which keeps findViewById results by id.
 */
package ai.norbero.fluents.main.common.imagePreview;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.BaseActivity;
import ai.norbero.fluents.main.post.details.PostDetailsActivity;
import app.chat.view.ImageDetailPresenter;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.ViewUtilsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Full-screen pager of images and videos. The URL array comes from urlsExtraKey and the start
 * index from positionExtraKey.
 */
public final class ImageDetailActivity extends BaseActivity<ImageDetailView, ImageDetailPresenter> implements ImageDetailView {
    @NotNull
    public static String positionExtraKey = "ImageDetailActivity.TITLE_EXTRA_KEY";
    @NotNull
    public static String urlsExtraKey = "ImageDetailActivity.IMAGE_TITLE_EXTRA_KEY";
    /**
     * Maps view id to the found view. findCachedView fills it lazily and clearViewCache empties
     * it.
     */
    public HashMap viewCache;
    
    /**
     * Must run after setSupportActionBar in onCreate, since it reads getSupportActionBar. If no
     * action bar exists, neither the listener nor low-profile mode is set up.
     */
    private final void initActionBar() {
        setToolbarActionBar(getSupportActionBar());
        if (getToolbarActionBar() != null) {
            getToolbarActionBar().setDisplayShowHomeEnabled(true);
            getToolbarActionBar().setDisplayHomeAsUpEnabled(true);
            FrameLayout viewGroup = (FrameLayout) findCachedView(R.id.viewGroup);
            // follow low-profile mode changes of the system UI
            viewGroup.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public final void onSystemUiVisibilityChange(int visibility) {
                    // The toolbar follows the low-profile flag: with it set the toolbar is hidden
                    // (hide), and without it the toolbar is shown again (show).
                    if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
                        getToolbarActionBar().hide();
                    } else {
                        getToolbarActionBar().show();
                    }
                }
            });
            ((FrameLayout) findCachedView(R.id.viewGroup)).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            // Hides the toolbar directly as well, to match the low-profile state just applied to
            // the view group.
            getToolbarActionBar().hide();
        }
    }
    
    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returning true consumes the back press, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        initActionBar();
        String[] urls = getIntent().getStringArrayExtra(urlsExtraKey);
        LogUtils.v(new Object[]{urls});
        // With no URL array there is no adapter, indicator or start position, and the screen shows
        // only the toolbar area.
        if (urls == null) {
            return;
        }
        ViewPager2 pager = (ViewPager2) findCachedView(R.id.pager);
        // a tap on an item toggles low-profile mode
        pager.setAdapter(new MediaAdapter(urls, () -> {
            FrameLayout viewGroup = (FrameLayout) findCachedView(R.id.viewGroup);
            // Tapping in low profile switches to visible, and the listener shows the toolbar.
            // Tapping otherwise switches to low profile, and the listener hides the toolbar.
            if ((viewGroup.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
                ((FrameLayout) findCachedView(R.id.viewGroup)).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                ((FrameLayout) findCachedView(R.id.viewGroup)).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
            // The callback is a Kotlin Function0<Unit>, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        }));
        ((ViewPager2) findCachedView(R.id.pager)).registerOnPageChangeCallback(new PageChangeListener());
        WormDotsIndicator indicator = (WormDotsIndicator) findCachedView(R.id.indicator);
        // The indicator's visibility depends on the URL count. For example, one URL gives GONE and
        // three give VISIBLE.
        indicator.setViewPager2((ViewPager2) findCachedView(R.id.pager));
        ((WormDotsIndicator) findCachedView(R.id.indicator)).setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
        ((ViewPager2) findCachedView(R.id.pager)).setCurrentItem(getIntent().getIntExtra(positionExtraKey, 0), true);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Calls Jzvd.releaseAllVideos() when leaving the screen, as onViewRecycled and
        // PageChangeListener also do.
        Jzvd.releaseAllVideos();
    }
    
    @Override
    @NotNull
    public ImageDetailPresenter createPresenter() {
        // Reuses the existing presenter, or creates one bound to this activity.
        return presenter == null ? new ImageDetailPresenter(this) : presenter;
    }
    
    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is not treated as a hit, so it is looked up again next time.
     * Calls before setContentView return null.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    /**
     * Gives each URL its own page, choosing the image or video layout by URL. onItemClick is
     * invoked only from image taps.
     */
    public static final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final String[] urls;
        @NotNull
        public final Function0<Unit> onItemClick;
        /**
         * These are the values getItemViewType returns, which onCreateViewHolder maps to layouts.
         */
        public static final int VIEW_TYPE_IMAGE = 1;
        public static final int VIEW_TYPE_VIDEO = 0;
        
        @Override
        public int getItemCount() {
            return urls.length;
        }
        
        @Override
        public int getItemViewType(int position) {
            // Every URL that ViewUtilsKt.isVideo does not flag is treated as an image.
            return !ViewUtilsKt.isVideo(urls[position]) ? VIEW_TYPE_IMAGE : VIEW_TYPE_VIDEO;
        }
        
        @NotNull
        public final Function0<Unit> getOnItemClick() {
            return onItemClick;
        }
        
        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
            Context context = holder.itemView.getContext();
            // The type is recomputed from the same URL, so it matches the layout inflated for this
            // holder.
            if (getItemViewType(position) == VIEW_TYPE_IMAGE) {
                PhotoView zoomImage = (PhotoView) holder.itemView.findViewById(R.id.imageItem);
                zoomImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The listener is set again on each bind, replacing the one left from the holder's
                // previous position.
                zoomImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        getOnItemClick().invoke();
                    }
                });
                // The image is loaded into the zoomable PhotoView, which is scaled to fit inside
                // the page.
                ImageLoader.loadFromContext(context, urls[position], zoomImage);
            } else {
                JzvdStd player = (JzvdStd) holder.itemView.findViewById(R.id.playerView);
                player.setUp(urls[position], "");
                // Only when the host context is PostDetailsActivity is the player's fullscreen button hidden.
                if (context instanceof PostDetailsActivity) {
                    ImageView imageView = player.fullscreenButton;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                }
                // The same URL is loaded into player.posterImageView by the image loader.
                ImageLoader.loadFromContext(context, urls[position], player.posterImageView);
            }
        }
        
        @Override
        @NotNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Type 1 inflates the image layout and any other type inflates the video layout.
            int id = viewType == VIEW_TYPE_IMAGE ? R.layout.view_image_view_item : R.layout.view_video_view_item;
            View view = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
            return new ViewHolder(view);
        }
        
        @Override
        public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            // Recycling any holder, image or video, releases every Jzvd player, not only one
            // inside this holder.
            Jzvd.releaseAllVideos();
        }
        
        public MediaAdapter(@NotNull String[] urls, @NotNull Function0<Unit> onItemClick) {
            this.urls = urls;
            this.onItemClick = onItemClick;
        }
        
        /**
         * Holds no view references, so onBindViewHolder looks views up on itemView each time.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(@NotNull View view) {
                super(view);
            }
        }
    }
}
