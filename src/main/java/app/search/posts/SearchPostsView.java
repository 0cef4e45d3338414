/*
 * Contract the posts search presenter drives: it supplies lookup lists, builds a ParamsSearch from
 * query text and page, receives each result page with its number, and toggles loading.
 */
package app.search.posts;

import app.base.fragment.BaseView;
import app.model.HashTag;
import app.model.Profession;
import app.model.ParamsSearch;
import app.model.SearchResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchPostsView extends BaseView {

    void showEmptyState();

    void showProfessions(@NotNull List<Profession> professions);

    void showHashtags(@NotNull List<HashTag> hashTags);

    void showPostsPage(@NotNull SearchResponse data, int page);

    @NotNull
    ParamsSearch createRequest(@NotNull String searchText, int page);

    void hideLoading();

    void showLoading();
}
