package app.ui.helpers;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Static entry point to the image loader: hands out the ImageRequests of an activity (its loads
 * stop with it) or of the application.
 */
public final class GlideRequests {
    /**
     * The factory makes every request manager an ImageRequests, which is what lets the casts below
     * hold.
     */
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever(ImageRequests::new);

    private GlideRequests() {
    }

    /**
     * An application context gives loads that are tied to no screen.
     */
    public static ImageRequests with(Context context) {
        return (ImageRequests) RETRIEVER.get(context);
    }

    /**
     * Loads made through this stop with the activity.
     */
    public static ImageRequests withActivity(Activity activity) {
        return (ImageRequests) RETRIEVER.get(activity);
    }

    /**
     * Same as with().
     */
    public static ImageRequests withContext(Context context) {
        return with(context);
    }
}
