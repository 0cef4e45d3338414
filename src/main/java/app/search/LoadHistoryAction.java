/*
 * A view action that, run on an attached SearchView, requests the search history with a
 * ShowHistoryCallback for that view and the no-op EmptyAction as the second callback.
 */
package app.search;

import app.account.SearchManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import org.jetbrains.annotations.NotNull;

public final class LoadHistoryAction<V> implements ViewAction<SearchView> {

    public static final LoadHistoryAction INSTANCE = new LoadHistoryAction();

    @Override
    public final void run(@NotNull SearchView it) {
        SearchManager.Companion.getSearchHistory(
                new ShowHistoryCallback(it),
                EmptyAction.INSTANCE
        );
    }
}
