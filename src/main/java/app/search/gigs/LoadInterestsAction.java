/*
 * Stateless view action that fetches interests and delivers them through a ShowInterestsCallback
 * bound to the view it runs on, so one shared INSTANCE suffices.
 */
package app.search.gigs;

import app.account.CommonManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class LoadInterestsAction<V> implements ViewAction<SearchGigsView> {

    public static final LoadInterestsAction INSTANCE = new LoadInterestsAction();

    @Override
    public final void run(@NotNull SearchGigsView view) {
        CommonManager.Companion.getInterests(new ShowInterestsCallback(view));
    }
}
