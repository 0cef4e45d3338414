package app.ui.searchall;

import app.base.fragment.BaseView;
import app.model.SearchHistoryResponse;
import app.model.SearchResponse;

import org.jetbrains.annotations.NotNull;

/** The "all" search tab: the users, posts and gigs found, and the search history. */
public interface SearchAllView extends BaseView {
    /**
     * Always reaches the view before onSearchHistoryReady for the same search.
     */
    void onSearchReady(@NotNull SearchResponse data);

    void onSearchHistoryReady(@NotNull SearchHistoryResponse data);
}
