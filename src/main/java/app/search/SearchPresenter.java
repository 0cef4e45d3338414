/*
 * Presenter for the search screen; loadSearchHistory does nothing when offline, otherwise runs
 * LoadHistoryAction on the view if one is attached.
 */
package app.search;

import android.app.Activity;

import app.base.fragment.BasePresenter;

import org.jetbrains.annotations.NotNull;

public final class SearchPresenter extends BasePresenter<SearchView> {

    public final Activity activity;

    public SearchPresenter(@NotNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public final void loadSearchHistory() {
        if (isInternetConnected()) {
            ifViewAttached(LoadHistoryAction.INSTANCE);
        }
    }
}
