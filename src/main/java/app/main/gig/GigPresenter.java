/*
 * Picks which gig request to send for a page from the user's kind and the view's filter, and sends
 * every reply back to the view through a callback that knows its page. getGigs turns loading on
 * and then sends one of three requests: the plain list for non-fluents, the recommendation search,
 * or the fluent list by type. PageCallback holds the requested page, so each reply, successful or
 * not, reaches showGigs with the page it answers.
 */
package app.main.gig;

import android.content.Context;

import app.api.ApiUtils;
import app.base.fragment.BasePresenter;
import app.model.GigListResponse;
import app.ui.helpers.UserPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the gig tab page by page: a brand's own gigs, or a fluent's gigs of the chosen type.
 */
public final class GigPresenter extends BasePresenter<GigView> {

    public GigPresenter(Context context) {
        super(context);
    }

    /** Bit 1 of mask gives the default page, 1. */
    public static void getGigs$default(GigPresenter presenter, int page, int mask, Object marker) {
        // For example, mask 1 with page 7 loads page 1, and mask 0 with page 7 loads page 7; only
        // the lowest bit of mask is checked.
        presenter.getGigs((mask & 1) != 0 ? 1 : page);
    }

    public final void getGigs(final int page) {
        // Reading the filter needs the view, so the request is sent from inside this callback.
        ifViewAttached(view -> {
            // Nothing here switches loading off; each path ends in showGigs through PageCallback.
            view.setLoading(true);
            ApiUtils api = ApiUtils.INSTANCE;
            // Anyone UserPrefs does not mark as fluent gets this list, whatever filter the view
            // shows.
            if (!UserPrefs.INSTANCE.isFluent()) {
                api.getAllGig(page, new PageCallback(page));
            } else if (view.getType() == GigViewFragment.Companion.Type.RECOMMEND) {
                // The recommend filter calls the search service directly with the token and the
                // signed-in user's id, and enqueues it so the reply arrives asynchronously.
                api.getSearchAPIService().getRecommendGig(api.getToken(), UserPrefs.INSTANCE.getUserId(), page).enqueue(new PageCallback(page));
            } else {
                // Every other filter sends its type's value to the fluent list.
                api.getAllGigFluent(page, view.getType().getValue(), new PageCallback(page));
            }
        });
    }

    /** Shows the page; a failed request shows it as empty. */
    private final class PageCallback implements Callback<GigListResponse> {
        /**
         * Each request gets its own callback, so a reply is tagged with the page it answers even
         * when several pages are in flight.
         */
        private final int page;

        PageCallback(int page) {
            this.page = page;
        }

        @Override
        public void onResponse(Call<GigListResponse> call, Response<GigListResponse> response) {
            // Retrofit gives a null body for a non-success status, and that case then shows as an
            // empty page, the same as a failure.
            GigListResponse body = response.body();
            ifViewAttached(view -> view.showGigs(body != null ? body.getGigs() : null, body != null ? body.getMetadata() : null, page));
        }

        @Override
        public void onFailure(Call<GigListResponse> call, Throwable t) {
            // Null gigs and metadata with the requested page let the view finish that page as
            // empty.
            ifViewAttached(view -> view.showGigs(null, null, page));
        }
    }
}
