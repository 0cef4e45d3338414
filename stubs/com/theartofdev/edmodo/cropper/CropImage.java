// Stand-in for Android-Image-Cropper's CropImage (not served): there is no crop screen, so the
// request opens the system image picker and the picked image comes back as the crop result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import java.io.InputStream;

public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /** The app context of the screen that asked for an image, to read the picked one. */
    private static Context context;

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The picked image as the result: its Uri and its bounds, or the error that reading it gave. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        // A missing Intent gives a result that carries an error here, unlike the library, which
        // returns null.
        Uri uri = data != null ? data.getData() : null;
        if (uri == null || context == null) {
            return new CropImageView.CropResult(uri, new Rect(), new IllegalStateException("no image picked"));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return new CropImageView.CropResult(uri, new Rect(), e);
        }
        return new CropImageView.CropResult(uri, new Rect(0, 0, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)), null);
    }

    public static class ActivityBuilder {
        public void start(Activity activity) {
            context = activity.getApplicationContext();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
