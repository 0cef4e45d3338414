package app.gig.base;

import app.mvp.base.image.ImagePickView;
import app.model.GigResponse;
import app.model.HashTag;
import app.model.Profession;

import java.util.List;

import v.e.b.d;
import v.e.b.e_2;

public interface BaseGigView extends ImagePickView {
    /**
     * Both texts may be null, so callers check before use.
     */
    @e_2 String getPrimaryText();
    @e_2 String getSecondaryText();
    void setVideoPath(@e_2 String[] videoPath);
    boolean isInputValid();

    /**
     * The response may be null even when the view is told the gig was saved.
     */
    void onGigSaved(@e_2 GigResponse response);
    void refreshView();

    void showHashtags(@d List<HashTag> hashtags);
    void showProfessions(@d List<Profession> interests);
}
