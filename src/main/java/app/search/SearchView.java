/*
 * A screen view that receives the loaded search history response for display.
 */
package app.search;

import app.base.fragment.ScreenView;
import app.model.SearchHistoryResponse;

import org.jetbrains.annotations.NotNull;

public interface SearchView extends ScreenView {
    void showHistory(@NotNull SearchHistoryResponse response);
}
