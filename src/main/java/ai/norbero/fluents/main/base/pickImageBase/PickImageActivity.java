package ai.norbero.fluents.main.base.pickImageBase;

import ai.norbero.fluents.main.base.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.model.ApiResponse;
import app.mvp.base.image.ImagePresenter;
import app.mvp.base.image.ImagePickView;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * A screen with an image the user picks: the pick (and crop) comes back with request 203, the
 * presenter checks and uploads it, and the screen shows the uploaded image. The image's progress
 * bar shows while the upload runs.
 */
public abstract class PickImageActivity<V extends ImagePickView, P extends ImagePresenter<V>> extends BaseActivity<V, P>
        implements ImagePickView {

    public abstract ImageView getAvatarImageView();

    public abstract ProgressBar getProgressView();

    /** Runs when an image was picked, before its upload. */
    public abstract void onImagePickedAction();

    public abstract void onImageUploaded(ApiResponse.FileData data);

    /** Takes the url of the screen's image. */
    public abstract void updateUserAvatar(String imageUri);

    public void requestImageViewFocus() {
        ImageView view = getAvatarImageView();
        if (view != null) {
            view.requestFocus();
        }
    }

    /** True when the screen's input is complete; nothing to check here. */
    public boolean doValidate() {
        return true;
    }

    public void onSelectImageClick(View view) {
        // The crop screen's result returns to onActivityResult with
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity().start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hook runs only for a successful crop; a cancelled pick skips it.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onImagePickedAction();
        }
        // Every result reaches the presenter, whatever its request or result code, and the
        // presenter decides what to do with it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /** Shows the image at the url and keeps the url as the screen's image. */
    public void loadAvatar(String url) {
        ImageView view = getAvatarImageView();
        if (view != null) {
            Glide.with(this).load(url).into(view);
        }
        // The view is loaded even for an empty url, but updateUserAvatar gets only non-empty ones.
        if (!TextUtils.isEmpty(url)) {
            updateUserAvatar(url);
        }
    }

    @Override
    public void clearImage() {
        ImageView view = getAvatarImageView();
        if (view != null) {
            view.setImageDrawable(null);
        }
        // Clearing the image also ends any upload progress.
        stopProgress();
    }

    @Override
    public void showImage(Uri imageUri) {
        ImageView view = getAvatarImageView();
        if (view != null) {
            view.setImageURI(imageUri);
        }
    }

    @Override
    public void showUploadedImage(ApiResponse.FileData data) {
        onImageUploaded(data);
    }

    @Override
    public void showProgressMessage(int resId) {
        showLoadingRes(resId);
    }

    /** Shows the image's progress bar, or the loading dialog when the screen has none. */
    @Override
    public void startProgress() {
        ProgressBar progress = getProgressView();
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        } else {
            super.startProgress();
        }
    }

    @Override
    public void stopProgress() {
        // Mirrors startProgress: the bar when there is one, else the loading dialog.
        ProgressBar progress = getProgressView();
        if (progress != null) {
            progress.setVisibility(View.GONE);
        } else {
            super.stopProgress();
        }
    }
}
