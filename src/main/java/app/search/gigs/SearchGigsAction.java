/*
 * View action for one page of a gigs search: it shows the loading state, builds the request from
 * the view with the stored text and page, and sends it to the search manager under the gigs
 * category. Results go to a local callback that hands them, with the same page, to showResults,
 * and a HideLoadingAction bound to the same view is passed as the fourth argument.
 */
package app.search.gigs;

import app.account.SearchManager;
import app.model.SearchResponse;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SearchGigsAction<V> implements ViewAction<SearchGigsView> {
    public final String searchText;
    public final int page;

    @Override
    public final void run(@NotNull SearchGigsView it) {
        it.showLoading();
        final class SearchGigsResultCallback extends Lambda implements Function1 {

            SearchGigsResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object data) {
                this.onResultsLoaded((SearchResponse) data);
                return Unit.INSTANCE;
            }

            public final void onResultsLoaded(@NotNull SearchResponse data) {
                it.showResults(data, page);
            }

        }
        SearchManager.Companion.search(
                "gigs",
                it.createRequest(searchText, page),
                new SearchGigsResultCallback(),
                new HideLoadingAction(it)
        );
    }

    public SearchGigsAction(String searchText, int page) {
        this.searchText = searchText;
        this.page = page;
    }

}
