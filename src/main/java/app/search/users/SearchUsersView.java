/*
 * Contract the users search presenter drives: interest and profession lists, a ParamsSearch built
 * from query text and page, each result page with its number, and loading indicator toggles.
 */
package app.search.users;

import app.base.fragment.BaseView;
import app.model.Interest;
import app.model.Profession;
import app.model.ParamsSearch;
import app.model.SearchResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchUsersView extends BaseView {

    void showEmptyState();

    void showProfessions(@NotNull List<Profession> professions);

    void showInterests(@NotNull List<Interest> interests);

    void showUsersPage(@NotNull SearchResponse data, int page);

    @NotNull
    ParamsSearch createRequest(@NotNull String searchText, int page);

    void hideLoading();

    void showLoading();
}
