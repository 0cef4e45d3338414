package app.mvp.base.image;

import androidx.annotation.StringRes;

import app.base.fragment.BaseView2;

/**
 * A screen that picks and uploads an image (ImagePresenter) and offers the readable view contract.
 */
public interface ImageView2 extends ImageUploadView, BaseView2 {
    void showProgressMessage(@StringRes int resId);

    void openEditProfile();
}
