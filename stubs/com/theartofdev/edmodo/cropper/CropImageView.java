// Stand-in for Android-Image-Cropper's CropImageView (not served): only its crop result (the crop
// bounds, the image Uri and the error).
package com.theartofdev.edmodo.cropper;

import android.graphics.Rect;
import android.net.Uri;

public class CropImageView {
    public static class CropResult {
        private final Uri uri;
        private final Rect rect;
        private final Exception error;

        public CropResult(Uri uri, Rect rect, Exception error) {
            this.uri = uri;
            this.rect = rect;
            this.error = error;
        }

        public Rect getCropRect() {
            return rect;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
