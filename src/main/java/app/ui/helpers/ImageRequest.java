package app.ui.helpers;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's typed request builder: ImageRequests makes every request as one of these.
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private: only code in this package creates these.
     */
    ImageRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
