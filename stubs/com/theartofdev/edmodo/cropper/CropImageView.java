// Stand-in for Android-Image-Cropper's CropImageView (not served): only its crop result, under
// the shrunk name b the code uses (c() bounds, i() image Uri, d() error).
package com.theartofdev.edmodo.cropper;

import android.graphics.Rect;
import android.net.Uri;

public class CropImageView {
    public static class b {
        private final Uri uri;
        private final Rect rect;
        private final Exception error;

        public b(Uri uri, Rect rect, Exception error) {
            this.uri = uri;
            this.rect = rect;
            this.error = error;
        }

        public Rect c() {
            return rect;
        }

        public Uri i() {
            return uri;
        }

        public Exception d() {
            return error;
        }
    }
}
