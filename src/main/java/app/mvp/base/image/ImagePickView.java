package app.mvp.base.image;

import androidx.annotation.StringRes;

import app.base.fragment.ScreenView;

/**
 * A screen that picks and uploads an image (ImagePresenter) and offers the readable view contract.
 */
public interface ImagePickView extends ImageUploadView, ScreenView {
    /**
     * Takes a string resource id, not text.
     */
    void showProgressMessage(@StringRes int resId);

    void openEditProfile();
}
