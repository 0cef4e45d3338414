package ai.norbero.fluents.main.common.imagePreview;

import app.base.fragment.ScreenView;

/** The full-screen image and video pager. */
public interface ImageDetailView extends ScreenView {
}
