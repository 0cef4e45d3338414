/*
 * Drives the post search screen, where each public method wraps its work in a view action that is
 * run against a SearchPostsView. Hashtag and profession lookups go through CommonManager, and
 * their lists go back to the view. A search first asks the view to build a ParamsSearch, shows
 * loading, and sends the request to SearchManager as a "posts" query. Results come back through
 * small Kotlin Lambda classes that keep the view, and for searches the page number, so the view
 * can place each page. No state is shared between calls, since each action captures what it needs.
 */
package app.search.posts;

import android.content.Context;

import app.account.CommonManager;
import app.account.SearchManager;
import app.base.fragment.BasePresenter;
import app.model.HashTag;
import app.model.Profession;
import app.model.ParamsSearch;
import app.model.SearchResponse;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SearchPostsPresenter extends BasePresenter<SearchPostsView> {

    public SearchPostsPresenter(@NotNull Context context) {
        super(context);
    }

    /**
     * The same stateless action is reused on every call, so nothing new is allocated here; the
     * view handed to the action receives the hashtags.
     */
    public final void loadHashtagPosts() {
        ifViewAttached(LoadHashtagsAction.INSTANCE);
    }

    public final void loadProfessionPosts() {
        ifViewAttached(LoadProfessionsAction.INSTANCE);
    }

    /**
     * The connectivity check runs before the action is built, so when isInternetConnected reports
     * false nothing happens: no loading indicator and no request. The page passes unchanged into
     * createRequest and back out through showPostsPage.
     */
    public final void search(@NotNull String searchText, int page) {
        if (isInternetConnected()) {
            ifViewAttached(new SearchPostsAction(searchText, page));
        }
    }

    /**
     * Holds the query text and page until the action is given a view, because the request can only
     * be built by that view.
     */
    private static final class SearchPostsAction implements ViewAction<SearchPostsView> {
        private final int page;
        private final String searchText;

        @Override
        public final void run(@NotNull SearchPostsView it) {
            // Loading is shown before the request goes out, and the HideLoadingAction passed as
            // the last callback calls hideLoading on this same view, so both indicator calls reach
            // one screen.
            it.showLoading();
            // The literal "posts" is passed as the search type; the users presenter passes "users"
            // to the same SearchManager call.
            String requestType = "posts";
            ParamsSearch request = it.createRequest(searchText, page);
            SearchManager.Companion.search(requestType, request, new SearchResultCallback(it, page), new HideLoadingAction(it));
        }

        /**
         * No-argument Kotlin callback; super(0) gives the Lambda base an arity of zero to match
         * Function0.
         */
        private static final class HideLoadingAction extends Lambda implements Function0 {
            private final SearchPostsView view;

            HideLoadingAction(SearchPostsView view) {
                super(0);
                this.view = view;
            }

            @Override
            public Object invoke() {
                invokeHideLoading();
                return Unit.INSTANCE;
            }

            public final void invokeHideLoading() {
                this.view.hideLoading();
            }
        }

        /**
         * Carries the requested page through to the result, so showPostsPage learns which page the
         * SearchResponse fills; a search for page 3 is shown as page 3.
         */
        private static final class SearchResultCallback extends Lambda implements Function1 {
            private final SearchPostsView view;
            private final int page;

            SearchResultCallback(SearchPostsView view, int page) {
                super(1);
                this.view = view;
                this.page = page;
            }

            public final void invoke(@NotNull SearchResponse data) {
                this.view.showPostsPage(data, this.page);
            }

            @Override
            public Object invoke(Object value) {
                invoke((SearchResponse) value);
                return Unit.INSTANCE;
            }
        }

        SearchPostsAction(String searchText, int page) {
            this.searchText = searchText;
            this.page = page;
        }
    }

    // Default-argument bridge: page falls back to 1 when bit 2 of the mask is set
    public static /* synthetic */ void search$default(SearchPostsPresenter presenter, String searchText, int page, int mask, Object marker) {
        // Bit 2 of the mask marks page as omitted; e.g. mask 2 with page = 0 searches page 1, while
        // mask 0 keeps page as passed.
        if ((mask & 2) != 0) {
            page = 1;
        }
        presenter.search(searchText, page);
    }

    /**
     * One shared instance is enough because the action keeps no state, and the view arrives
     * through run on each use.
     */
    private static final class LoadProfessionsAction<V> implements ViewAction<SearchPostsView> {
        public static final LoadProfessionsAction INSTANCE = new LoadProfessionsAction();

        @Override
        public final void run(@NotNull SearchPostsView it) {
            // The callback keeps the view, so the profession list reaches the view that asked for
            // it.
            CommonManager.Companion.getProfessions(new ProfessionsLoadCallback(it));
        }

        private static final class ProfessionsLoadCallback extends Lambda implements Function1 {
            private final SearchPostsView view;

            ProfessionsLoadCallback(SearchPostsView view) {
                super(1);
                this.view = view;
            }

            public final void invoke(@NotNull List<Profession> professions) {
                this.view.showProfessions(professions);
            }

            @Override
            public Object invoke(Object value) {
                // Raw List cast: only the fact that the value is a List is checked here, not its
                // element type.
                invoke((List) value);
                return Unit.INSTANCE;
            }
        }
    }

    private static final class LoadHashtagsAction<V> implements ViewAction<SearchPostsView> {
        public static final LoadHashtagsAction INSTANCE = new LoadHashtagsAction();

        @Override
        public final void run(@NotNull SearchPostsView it) {
            // The callback holds on to the view, so the hashtag list reaches the view that asked
            // for it.
            CommonManager.Companion.getHashtags(new HashtagsLoadCallback(it));
        }

        private static final class HashtagsLoadCallback extends Lambda implements Function1 {
            private final SearchPostsView view;

            HashtagsLoadCallback(SearchPostsView view) {
                super(1);
                this.view = view;
            }

            public final void invoke(@NotNull List<HashTag> hashTags) {
                this.view.showHashtags(hashTags);
            }

            @Override
            public Object invoke(Object value) {
                invoke((List) value);
                return Unit.INSTANCE;
            }
        }
    }
}
