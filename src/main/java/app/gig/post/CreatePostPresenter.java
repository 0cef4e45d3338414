/*
 * Post-creation presenter built on the shared gig presenter. It overrides two hooks: an image is
 * always required, and failures use the create-post error string.
 */
package app.gig.post;

import android.content.Context;

import ai.norbero.fluents.R;

import app.gig.base.BaseGigPresenter;

public class CreatePostPresenter extends BaseGigPresenter<CreatePostView> {

    public CreatePostPresenter(Context context) {
        super(context);
    }

    @Override
    public boolean isImageRequired() {
        return true;
    }

    @Override
    public int getSaveFailMessage() {
        return R.string.error_fail_create_post;
    }
}
