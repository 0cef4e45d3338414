/*
 * Contract for the gigs search screen: loading and empty states, interest and profession lists, a
 * results page tagged with its page number, and building request parameters from search text and
 * page.
 */
package app.search.gigs;

import app.base.fragment.BaseView;
import app.model.Interest;
import app.model.Profession;
import app.model.ParamsSearch;
import app.model.SearchResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchGigsView extends BaseView {
    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showInterests(@NotNull List<Interest> interests);

    void showProfessions(@NotNull List<Profession> professions);

    void showResults(@NotNull SearchResponse data, int currentPage);

    @NotNull
    ParamsSearch createRequest(@NotNull String searchText, int page);
}
