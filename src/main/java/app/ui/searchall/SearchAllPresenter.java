package app.ui.searchall;

import android.app.Activity;

import app.account.SearchManager;
import app.base.fragment.BasePresenter;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class SearchAllPresenter extends BasePresenter<SearchAllView> {

    public SearchAllPresenter(@NotNull Activity activity) {
        super(activity);
    }

    /**
     * Searches users, posts and gigs at once; once the results are shown, the search history,
     * which now holds this text, follows. Offline, nothing is asked.
     */
    public final void search(@NotNull String searchText) {
        // Offline, no request is sent and the view gets no callback at all.
        if (isInternetConnected()) {
            SearchManager.Companion.searchAll(searchText, data -> {
                ifViewAttached(view -> view.onSearchReady(data));
                // Asked only after the search has answered, so the view always gets results before
                // history.
                SearchManager.Companion.getSearchHistory(history -> {
                    ifViewAttached(view -> view.onSearchHistoryReady(history));
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE);
        }
    }
}
