/*
 * Drives the user search screen along with the follow and reject buttons on its results. Interest
 * and profession lookups and searches run as view actions against a SearchUsersView. A search asks
 * the view for a ParamsSearch, shows loading and sends a "users" query to SearchManager, whose
 * callbacks pass the page to showUsersPage and hide loading. searchFirstPage and searchNextPage
 * both go through search: the first uses the default-argument bridge with page 1, and the second
 * runs only when the pagination names a page after the first. Follow and reject calls skip the
 * view and go straight to AccountManager and ApiUtils when connected.
 */
package app.search.users;

import android.content.Context;

import app.account.AccountManager;
import app.account.CommonManager;
import app.account.SearchManager;
import app.api.ApiUtils;
import app.base.fragment.BasePresenter;
import app.enums.ActionType;
import app.model.Interest;
import app.model.Metadata;
import app.model.Profession;
import app.model.ParamsSearch;
import app.model.ResponseBase;
import app.model.SearchResponse;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchUsersPresenter extends BasePresenter<SearchUsersView> {
    /**
     * The activity given to the constructor is stored here as well as in the base class, so that
     * getContext can return it.
     */
    @NotNull
    public final Context activityContext;

    public SearchUsersPresenter(@NotNull Context activity) {
        super(activity);
        activityContext = activity;
    }

    public final void loadInterestUsers() {
        ifViewAttached(LoadInterestsAction.INSTANCE);
    }

    public final void loadProfessionUsers() {
        ifViewAttached(LoadProfessionsAction.INSTANCE);
    }

    /**
     * Rejecting sends the given relation for the user, as the network tab's reject does, instead
     * of the follow call.
     */
    public final void onRejectButtonClick(int userId, int relationStatus) {
        // ActionType.fromStatus turns the passed relationStatus into the action sent; when
        // isInternetConnected reports false, no request is made.
        if (isInternetConnected()) {
            ApiUtils.INSTANCE.updateRelation(userId, ActionType.Companion.fromStatus(relationStatus), new Callback<ResponseBase>() {
                @Override
                public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
                }

                @Override
                public void onFailure(Call<ResponseBase> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Unlike the posts presenter, connectivity is checked inside the view action, so without a
     * connection the action still runs but shows nothing and sends nothing.
     */
    @JvmOverloads
    public final void search(@NotNull final String searchText, final int page) {
        ifViewAttached(new ViewAction<SearchUsersView>() {
            @Override
            public final void run(@NotNull SearchUsersView it) {
                if (isInternetConnected()) {
                    it.showLoading();
                    // The literal "users" is passed as the search type; the posts presenter passes
                    // "posts" to the same SearchManager call.
                    String requestType = "users";
                    ParamsSearch request = it.createRequest(searchText, page);
                    SearchManager.Companion.search(requestType, request, new SearchResultCallback(it, page), new HideLoadingAction(it));
                }
            }
        });
    }

    /**
     * No-argument Kotlin callback handed to SearchManager; invoking it hides the loading indicator
     * on the view it was built with.
     */
    private static final class HideLoadingAction extends Lambda implements Function0 {
        private final SearchUsersView view;

        HideLoadingAction(SearchUsersView view) {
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
     * Keeps the requested page, so showUsersPage can tell where the SearchResponse belongs, for
     * example page 1 versus a later page.
     */
    private static final class SearchResultCallback extends Lambda implements Function1 {
        private final SearchUsersView view;
        private final int page;

        SearchResultCallback(SearchUsersView view, int page) {
            super(1);
            this.view = view;
            this.page = page;
        }

        public final void invoke(@NotNull SearchResponse data) {
            this.view.showUsersPage(data, this.page);
        }

        @Override
        public Object invoke(Object value) {
            invoke((SearchResponse) value);
            return Unit.INSTANCE;
        }
    }

    @NotNull
    public final Context getContext() {
        return this.activityContext;
    }

    public final void onFollowButtonClick(int userId, int relationStatus) {
        // relationStatus is not used; only the user id is passed on
        if (isInternetConnected()) {
            // The completion lambda only returns Unit, so the screen receives no update from
            // connectUser.
            AccountManager.Companion.connectUser(userId, () -> kotlin.Unit.INSTANCE);
        }
    }

    public final void searchNextPage(@NotNull String lastSearchText, @Nullable Metadata.Pagination pagination) {
        // Searches only when pagination exists and its next page is above 1. A nextPage of 3
        // searches page 3, while null pagination or a nextPage of 0 or 1 does nothing, so page 1
        // is reached only through searchFirstPage or search.
        if (pagination != null && pagination.getNextPage() > 1) {
            search(lastSearchText, pagination.getNextPage());
        }
    }

    // Default-argument bridge: page falls back to 1 when bit 2 of the mask is set
    public static /* synthetic */ void search$default(SearchUsersPresenter presenter, String searchText, int page, int mask, Object marker) {
        // Bit 2 of the mask marks page as omitted; e.g. mask 2 with page = 0 searches page 1.
        if ((mask & 2) != 0) {
            page = 1;
        }
        presenter.search(searchText, page);
    }

    private static final class LoadProfessionsAction<V> implements ViewAction<SearchUsersView> {
        /**
         * The action keeps no state, so one shared instance serves every call, with the view
         * supplied through run.
         */
        public static final LoadProfessionsAction INSTANCE = new LoadProfessionsAction();

        @Override
        public final void run(@NotNull SearchUsersView it) {
            CommonManager.Companion.getProfessions(new ProfessionsLoadCallback(it));
        }

        private static final class ProfessionsLoadCallback extends Lambda implements Function1 {
            private final SearchUsersView view;

            ProfessionsLoadCallback(SearchUsersView view) {
                super(1);
                this.view = view;
            }

            public final void invoke(@NotNull List<Profession> professions) {
                this.view.showProfessions(professions);
            }

            @Override
            public Object invoke(Object value) {
                // Raw List cast: only the fact that the value is a List is checked, not its
                // element type.
                invoke((List) value);
                return Unit.INSTANCE;
            }
        }
    }

    @JvmOverloads
    public final void searchFirstPage(@NotNull String searchText) {
        // Mask 2 marks the page as omitted, so search$default replaces the 0 with 1;
        // searchFirstPage("cook") searches page 1.
        search$default(this, searchText, 0, 2, null);
    }


    /**
     * Stateless shared action; the interest list from CommonManager goes to showInterests on the
     * view passed to run.
     */
    private static final class LoadInterestsAction<V> implements ViewAction<SearchUsersView> {
        public static final LoadInterestsAction INSTANCE = new LoadInterestsAction();

        @Override
        public final void run(@NotNull SearchUsersView it) {
            CommonManager.Companion.getInterests(new InterestsLoadCallback(it));
        }

        private static final class InterestsLoadCallback extends Lambda implements Function1 {
            private final SearchUsersView view;

            InterestsLoadCallback(SearchUsersView view) {
                super(1);
                this.view = view;
            }

            public final void invoke(@NotNull List<Interest> interests) {
                this.view.showInterests(interests);
            }

            @Override
            public Object invoke(Object value) {
                // Unchecked cast to List followed by the required Unit return, as in the other
                // lookup callbacks.
                invoke((List) value);
                return Unit.INSTANCE;
            }
        }
    }
}
