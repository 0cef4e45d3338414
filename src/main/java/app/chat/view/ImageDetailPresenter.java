package app.chat.view;

import android.content.Context;

import ai.norbero.fluents.main.common.imagePreview.ImageDetailView;

import app.base.fragment.BasePresenter;

/** The image pager's presenter: the pager works from its intent, so it has nothing to load. */
public final class ImageDetailPresenter extends BasePresenter<ImageDetailView> {
    /**
     * Only the context reaches BasePresenter; the presenter keeps no state of its own.
     */
    public ImageDetailPresenter(Context context) {
        super(context);
    }
}
