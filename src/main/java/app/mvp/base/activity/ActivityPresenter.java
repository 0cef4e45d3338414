package app.mvp.base.activity;

import android.content.Context;

import app.base.fragment.BasePresenter;

import v.e.b.d;

/**
 * Adds nothing to the base presenter; it only binds it to ActivityView.
 */
public final class ActivityPresenter extends BasePresenter<ActivityView> {
    public ActivityPresenter(@d Context context) {
        super(context);
    }
}
