/*
 * ImagePresenter calls clearImage when validation fails and showUploadedImage once an upload
 * succeeds.
 */
package app.mvp.base.image;

import android.net.Uri;

import app.model.ApiResponse;
import app.base.fragment.CommonView;

public interface ImageUploadView extends CommonView {
    void showImage(Uri imageUri);
    void showUploadedImage(ApiResponse.FileData data);
    void showMessage(String message);
    void clearImage();
}
