/*
 * Presenter for the gigs search screen that turns each request into a view action run only while a
 * view is attached; interest and profession loads run whatever the connectivity, while searches
 * are skipped offline.
 */
package app.search.gigs;

import android.content.Context;

import app.base.fragment.BasePresenter;

import org.jetbrains.annotations.NotNull;

public final class SearchGigsPresenter extends BasePresenter<SearchGigsView> {

    public SearchGigsPresenter(@NotNull Context context) {
        super(context);
    }

    public final void loadInterests() {
        ifViewAttached(LoadInterestsAction.INSTANCE);
    }

    public final void loadProfessions() {
        ifViewAttached(LoadProfessionsAction.INSTANCE);
    }

    public final void searchGigs(@NotNull String searchText, int page) {
        if (isInternetConnected()) {
            ifViewAttached(new SearchGigsAction(searchText, page));
        }
    }

    // Default-argument bridge: page falls back to 1 when bit 2 of the mask is set
    public static void searchGigs$default(SearchGigsPresenter presenter, String searchText, int page, int mask, Object marker) {
        // For example mask 2 with page 0 gives 2 & 2 = 2, so page becomes 1; mask 0 keeps the
        // caller's page.
        page = (mask & 2) != 0 ? 1 : page;
        presenter.searchGigs(searchText, page);
    }
}
