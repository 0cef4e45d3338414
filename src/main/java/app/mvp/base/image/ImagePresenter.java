package app.mvp.base.image;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.account.CommonManager;
import app.base.fragment.BasePresenter;
import app.ui.helpers.AppLog;
import app.ui.helpers.InputValidator;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class ImagePresenter<V extends ImageUploadView> extends BasePresenter<V> {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    public static final int MAX_FILE_SIZE = 10 * 1024 * 1024;//10 MiB

    public ImagePresenter(Context context) {
        super(context);
    }

    /**
     * Validate image
     *
     * @param imageUri image uri
     */
    public boolean validateImage(Uri imageUri) {
        // Starts as invalid, so a null Uri fails with the general error.
        boolean valid = false;
        int errorResource = R.string.error_general;

        if (imageUri != null) {
            if (InputValidator.isImageUri(imageUri, context)) {
                // The size is read from the Uri path as a local file, or for a content Uri from its
                // provider; a path that does not exist gives length 0 and passes.
                File file = new File(imageUri.getPath());
                long length = file.length();
                if (ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme())) {
                    try (Cursor cursor = context.getContentResolver().query(imageUri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            length = cursor.getLong(0);
                        }
                    }
                }
                if (length > MAX_FILE_SIZE) {
                    errorResource = R.string.error_bigger_file;
                } else {
                    valid = true;
                }
            } else {
                errorResource = R.string.error_incorrect_file_type;
            }
        }

        if (!valid) {
            int shownError = errorResource;
            // A copy of the error is taken because the lambda needs an effectively final value.
            ifViewAttached(imageView -> {
                imageView.clearImage();
                imageView.showErrorMessage(shownError);
            });
        }

        return valid;
    }

    /**
     * Receive crop result
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        extra data
     */
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        ifViewAttached(imageView -> {
            //if user cropped image
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);

                if (resultCode == Activity.RESULT_OK) {
                    // Images below the minimum size are rejected before any upload starts.
                    if (InputValidator.isLargeEnough(result.getCropRect())) {
                        uploadImage(imageView, result.getUri());
                    } else {
                        imageView.showErrorMessage(R.string.error_smaller_image);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // cropping failed
                    AppLog.logException(tag, "crop image error", result.getError());
                    imageView.showErrorMessage(R.string.error_fail_crop_image);
                }
            }
        });
    }

    /**
     * Upload image to server
     *
     * @param imageUri the image to be uploaded
     */
    private void uploadImage(V view, Uri imageUri) {
        // With no connection, the base check shows a message and no upload or progress begins.
        if (isInternetConnected()) {
            view.startProgress();

            AppLog.logDebug(tag, "uploadImageFile: " + imageUri);

            CommonManager.Companion.uploadImageFile(imageUri, result -> {
                view.showUploadedImage(result);
                // The progress shown by startProgress() is hidden on both success and failure.
                view.stopProgress();
                return null;
            }, () -> {
                view.showErrorMessage(R.string.error_fail_upload_image);
                view.stopProgress();
                return null;
            });
        }
    }
}
