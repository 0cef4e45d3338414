/*
 * Static helpers start Glide loads through an ImageRequests manager, mostly into an ImageView. Url
 * and drawable loads show a placeholder while loading and use disk cache strategy ALL unless the
 * caller picks one; some also center-crop, resize or report to a listener. Uri and resource loads
 * bypass both caches, loadIntoTarget hands a bitmap to a custom target, and fetchBitmap waits for
 * a bitmap and returns it.
 */
package app.ui.helpers;

import ai.norbero.fluents.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.image.ImageModel;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Date;

public class ImageLoader {
    public static final String TAG = "n";

    /**
     * Appends the suffix to the model's string; with a null suffix the current time in
     * milliseconds is appended instead, so that key changes from one millisecond to the next.
     */
    public static String cacheKey(ImageModel model, String suffix) {
        if(suffix != null) {
            return model.toString() + suffix;
        } else {
            return model.toString() + new Date().getTime();
        }
    }

    /**
     * Like loadWithListener, but centerCrop scales the image to fill the view and crops whatever
     * overflows.
     */
    public static void loadWithListenerAndPlaceholder(ImageRequests requests, String url, ImageView view, RequestListener<Drawable> listener) {
        requests
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_action_dummy)
                .listener(listener)
                .into(view);
    }

    public static void loadFromContext(Context context, String url, ImageView view) {
        ImageRequests requests = GlideRequests.with(context);
        loadUrl(requests, url, view);
    }

    /**
     * Shorthand for loadWithStrategy with ALL, which keeps both the fetched source data and the
     * decoded result on disk.
     */
    public static void loadUrl(ImageRequests requests, String url, ImageView view) {
        loadWithStrategy(requests, url, view, DiskCacheStrategy.ALL);
    }

    public static void loadWithStrategy(ImageRequests requests, String url, ImageView view, DiskCacheStrategy strategy) {
        requests
            .load(url)
            .diskCacheStrategy(strategy)
            .placeholder(R.drawable.ic_action_dummy)
            .into(view);
    }

    public static void loadWithListener(ImageRequests requests, String url, ImageView view, RequestListener<Drawable> listener) {
        requests
            .load(url)
            .placeholder(R.drawable.ic_action_dummy)
            .listener(listener)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view);
    }

    /**
     * override loads the image at width by height pixels rather than at the view's size, and
     * centerCrop fills that box by cropping.
     */
    public static void loadResized(ImageRequests requests, String url, ImageView view, int width, int height) {
        requests
                .load(url)
                .centerCrop()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_action_dummy)
                .into(view);
    }

    public static void loadResizedWithListener(ImageRequests requests, String url, ImageView view, int width, int height, RequestListener<Drawable> listener) {
        requests
            .load(url)
            .centerCrop()
            .override(width, height)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_action_dummy)
            .listener(listener)
            .into(view);
     }

    /**
     * Blocks the calling thread on get() until Glide delivers a bitmap of width by height; DATA
     * keeps only the fetched source data on disk, and any failure is logged under TAG and yields
     * null.
     */
    @Nullable
    public static Bitmap fetchBitmap(ImageRequests requests, String url, int width, int height) {
        Bitmap bitmap = null;
        try {
            bitmap = requests
                .asBitmap()
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit(width, height)
                .get();
        } catch (Exception e) {
            AppLog.logException(TAG, "getBitmapfromUrl", e);
        }

        return bitmap;
    }

    /**
     * The bitmap goes to the target's callbacks rather than to a view, and dontAnimate skips the
     * transition when it arrives.
     */
    public static void loadIntoTarget(ImageRequests requests, String url, Target<Bitmap> target) {
        requests
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(target);
    }

    /**
     * Uri and resource loads use a different cache strategy and pass true to skipMemoryCache(),
     * unlike the url loads.
     */
    public static void loadUri(ImageRequests requests, Uri uri, ImageView view, RequestListener<Drawable> listener) {
        requests
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .listener(listener)
                .into(view);
    }

    /**
     * Same settings as loadUri, applied to a raw or drawable resource id.
     */
    public static void loadResourceId(ImageRequests requests, Integer resourceId, ImageView view, RequestListener<Drawable> listener) {
        requests
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .listener(listener)
                .into(view);
    }

    public static void loadDrawable(ImageRequests requests, Drawable drawable, ImageView view) {
        loadDrawableWithStrategy(requests, drawable, view, DiskCacheStrategy.ALL);
    }

    public static void loadDrawableWithStrategy(ImageRequests requests, Drawable drawable, ImageView view, DiskCacheStrategy strategy) {
        requests
                .load(drawable)
                .diskCacheStrategy(strategy)
                .placeholder(R.drawable.ic_action_dummy)
                .into(view);
    }
}
