package ai.norbero.fluents.main.common.imagePreview;

import app.base.fragment.BaseView2;

/** The full-screen image and video pager. */
public interface ImageDetailView extends BaseView2 {
}
