/*
 * Gives ActivityView screens the shared permission and connectivity checks of BasePresenter,
 * adding nothing else.
 */
package app.mvp.base.activity;

import android.content.Context;

import app.base.fragment.BasePresenter;

import org.jetbrains.annotations.NotNull;

public final class ActivityPresenter extends BasePresenter<ActivityView> {
    public ActivityPresenter(@NotNull Context context) {
        super(context);
    }
}
