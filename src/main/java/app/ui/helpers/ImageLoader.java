package app.ui.helpers;

import ai.norbero.fluents.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.image.ImageModel;

import f.b.i0;

import j.e.a.r.p.j_2;
import j.e.a.v.g_2;
import j.e.a.v.l.n_2;

import java.util.Date;

/**
 * Static helpers that start image loads with the shared placeholder drawable and a chosen cache
 * strategy.
 */
public class ImageLoader {
    public static final String TAG = "n";

    /**
     * With a null suffix the key ends in the current epoch millis, so it differs on each call and
     * never matches an earlier cache entry.
     */
    public static String cacheKey(ImageModel model, String suffix) {
        if(suffix != null) {
            return model.toString() + suffix;
        } else {
            // Two calls within the same millisecond can still produce the same key.
            return model.toString() + new Date().getTime();
        }
    }

    public static void loadWithListenerAndPlaceholder(ImageRequests requests, String url, ImageView view, g_2<Drawable> listener) {
        requests
                .a(url)
                .c()
                .a(j_2.a_3)
                .b(R.drawable.ic_action_dummy)
                .b(listener)
                .a(view);
    }

    public static void loadFromContext(Context context, String url, ImageView view) {
        ImageRequests requests = GlideRequests.with(context);
        loadUrl(requests, url, view);
    }

    public static void loadUrl(ImageRequests requests, String url, ImageView view) {
        loadWithStrategy(requests, url, view, j_2.a_3);
    }

    /**
     * The placeholder is shown while loading; the strategy decides what the cache keeps for this
     * url.
     */
    public static void loadWithStrategy(ImageRequests requests, String url, ImageView view, j_2 strategy) {
        requests
            .a(url)
            .a(strategy)
            .b(R.drawable.ic_action_dummy)
            .a(view);
    }

    public static void loadWithListener(ImageRequests requests, String url, ImageView view, g_2<Drawable> listener) {
        requests
            .a(url)
            .b(R.drawable.ic_action_dummy)
            .b(listener)
            .a(j_2.a_3)
            .a(view);
    }

    public static void loadResized(ImageRequests requests, String url, ImageView view, int width, int height) {
        requests
                .a(url)
                .c()
                .a(width, height)
                .a(j_2.a_3)
                .b(R.drawable.ic_action_dummy)
                .a(view);
    }

    public static void loadResizedWithListener(ImageRequests requests, String url, ImageView view, int width, int height, g_2<Drawable> listener) {
        requests
            .a(url)
            .c()
            .a(width, height)
            .a(j_2.a_3)
            .b(R.drawable.ic_action_dummy)
            .b(listener)
            .a(view);
     }

    /**
     * Blocks until the image is loaded, so it must not run on the main thread; returns null when
     * any exception is thrown, after logging it.
     */
    @i0
    public static Bitmap fetchBitmap(ImageRequests requests, String url, int width, int height) {
        Bitmap bitmap = null;
        try {
            // get() waits for the load to finish; cancellation, interruption or a load failure all
            // land in the catch below.
            bitmap = requests
                .b()
                .a(url)
                .c()
                .a(j_2.c_3)
                .f(width, height)
                .get();
        } catch (Exception e) {
            AppLog.logException(TAG, "getBitmapfromUrl", e);
        }

        return bitmap;
    }

    public static void loadIntoTarget(ImageRequests requests, String url, n_2<Bitmap> target) {
        requests
                .b()
                .a(url)
                .a(j_2.a_3)
                .i()
                .b(target);
    }

    /**
     * Uri and resource loads use a different cache strategy and pass true to b(), unlike the url
     * loads.
     */
    public static void loadUri(ImageRequests requests, Uri uri, ImageView view, g_2<Drawable> listener) {
        requests
                .a(uri)
                .a(j_2.b)
                .b(true)
                .i()
                .b(listener)
                .a(view);
    }

    public static void loadResourceId(ImageRequests requests, Integer resourceId, ImageView view, g_2<Drawable> listener) {
        requests
                .a(resourceId)
                .a(j_2.b)
                .b(true)
                .i()
                .b(listener)
                .a(view);
    }

    public static void loadDrawable(ImageRequests requests, Drawable drawable, ImageView view) {
        loadDrawableWithStrategy(requests, drawable, view, j_2.a_3);
    }

    /**
     * Same chain as loadWithStrategy, but the model is an in-memory drawable instead of a url.
     */
    public static void loadDrawableWithStrategy(ImageRequests requests, Drawable drawable, ImageView view, j_2 strategy) {
        requests
                .d(drawable)
                .a(strategy)
                .b(R.drawable.ic_action_dummy)
                .a(view);
    }
}
