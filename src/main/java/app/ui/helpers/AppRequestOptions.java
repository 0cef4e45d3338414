package app.ui.helpers;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options: ImageRequests keeps its default options as these.
 */
public class AppRequestOptions extends RequestOptions {
    /**
     * Copies the given options onto these ones and returns them.
     */
    public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
        // Glide's apply returns this same object, so the cast holds; the options are merged in
        // place.
        return (AppRequestOptions) apply(options);
    }
}
