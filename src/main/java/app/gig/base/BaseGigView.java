/*
 * View contract for gig create and edit screens, extending ImagePickView. It supplies the entered
 * texts and video paths and validates its own input before BaseGigPresenter sends anything. It
 * also receives the save result and the hashtag and profession lists.
 */
package app.gig.base;

import app.mvp.base.image.ImagePickView;
import app.model.GigResponse;
import app.model.HashTag;
import app.model.Profession;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BaseGigView extends ImagePickView {
    @Nullable String getPrimaryText();
    @Nullable String getSecondaryText();
    void setVideoPath(String @Nullable [] videoPath);
    boolean isInputValid();

    void onGigSaved(@Nullable GigResponse response);
    void refreshView();

    void showHashtags(@NotNull List<HashTag> hashtags);
    void showProfessions(@NotNull List<Profession> interests);
}
