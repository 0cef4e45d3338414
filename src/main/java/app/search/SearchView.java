package app.search;

import app.base.fragment.BaseView2;
import app.model.SearchHistoryResponse;

import org.jetbrains.annotations.NotNull;

public interface SearchView extends BaseView2 {
    /**
     * Shows the search history the manager has loaded.
     */
    void showHistory(@NotNull SearchHistoryResponse response);
}
