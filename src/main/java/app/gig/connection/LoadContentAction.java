/*
 * View action that starts a paged user request for one gig once a view is attached. run shows
 * loading, and the content type then picks the request. "recommend" asks for recommended users,
 * and their data list goes to showFriends. Any other type asks for users of that type and hands
 * the whole response and the page to showContent. Both success callbacks hide loading afterwards.
 * Each request also gets a callback that only hides loading.
 */
package app.gig.connection;

import app.account.gig.GigRepository;
import app.model.PagedResponse;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LoadContentAction<V> implements ViewAction<GigConnectionView> {
    public final String contentType;
    public final int gigId;
    public final int page;

    public LoadContentAction(String contentType, int gigId, int page) {
        this.contentType = contentType;
        this.gigId = gigId;
        this.page = page;
    }

    public final void run(@NotNull GigConnectionView gigConnectionView) {
        Intrinsics.checkParameterIsNotNull(gigConnectionView, "it");
        gigConnectionView.showLoading();
        // areEqual uses equals and accepts a null type, which then takes the by-type branch.
        if (Intrinsics.areEqual(this.contentType, "recommend")) {
            GigRepository.getRecommendedUsers(this.gigId, this.page, new RecommendedResultCallback(gigConnectionView), new HideProgressAction(gigConnectionView));
        } else {
            GigRepository.getUsersByType(this.contentType, this.gigId, this.page, new ContentResultCallback(gigConnectionView), new HideProgressOnErrorAction(gigConnectionView));
        }
    }

    final class ContentResultCallback extends Lambda implements Function1 {
        final GigConnectionView view;

        public final void onContentResult(@NotNull PagedResponse pagedResponse) {
            Intrinsics.checkParameterIsNotNull(pagedResponse, "res");
            // The page comes from the enclosing action, so the view gets the page that was
            // requested rather than one read from the response.
            this.view.showContent(pagedResponse, LoadContentAction.this.page);
            this.view.hideLoading();
        }

        @Override
        public Object invoke(Object pagedResponse) {
            onContentResult((PagedResponse)pagedResponse);
            return Unit.INSTANCE;
        }

        ContentResultCallback(GigConnectionView gigConnectionView) {
            super(1);
            this.view = gigConnectionView;
        }
    }

}
