/*
 * Configures the inherited gig presenter with two answers: a failed save reports the update-post
 * error string, and no image is required.
 */
package app.ui.post;

import ai.norbero.fluents.R;

import android.content.Context;

import app.gig.base.BaseGigPresenter;

public class PostUpdatePresenter extends BaseGigPresenter<PostUpdateView>

{

    public PostUpdatePresenter(Context context) {
        super(context);
    }

    @Override
    public int getSaveFailMessage() {
        return R.string.error_fail_update_post;
    }

    @Override
    public boolean isImageRequired() {
        return false;
    }
}
