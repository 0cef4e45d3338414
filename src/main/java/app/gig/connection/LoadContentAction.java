package app.gig.connection;

import app.account.gig.GigRepository;
import app.model.PagedResponse;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import q.q2.s.l_2;
import q.q2.t.i0;
import q.q2.t.j0;
import q.y1;

import v.e.b.d;

/**
 * Loads one page of users for a gig; only the exact string "recommend" uses the recommended
 * endpoint, and any other type string goes to getUsersByType.
 */
public final class LoadContentAction<V> implements ViewAction<GigConnectionView> {
    public final String $contentType;
    public final int gigId;
    public final int page;

    public LoadContentAction(String contentType, int gigId, int page) {
        this.$contentType = contentType;
        this.gigId = gigId;
        this.page = page;
    }

    public final void run(@d GigConnectionView gigConnectionView) {
        i0.f(gigConnectionView, "it");
        // Loading is shown before the request starts, and every success and error path below hides
        // it again.
        gigConnectionView.showLoading();
        if (i0.a((Object) this.$contentType, (Object) "recommend")) {
            GigRepository.getRecommendedUsers(this.gigId, this.page, new RecommendedResultCallback(gigConnectionView), new HideProgressAction(gigConnectionView));
        } else {
            GigRepository.getUsersByType(this.$contentType, this.gigId, this.page, new ContentResultCallback(gigConnectionView), new HideProgressOnErrorAction(gigConnectionView));
        }
    }

    final class ContentResultCallback extends j0 implements l_2 {
        final GigConnectionView view;

        public final void onContentResult(@d PagedResponse pagedResponse) {
            i0.f(pagedResponse, "res");
            // Passes the requested page along, so the view can tell the first page apart from
            // later pages when it updates its content.
            this.view.showContent(pagedResponse, LoadContentAction.this.page);
            this.view.hideLoading();
        }

        @Override
        public Object b(Object obj) {
            onContentResult((PagedResponse)obj);
            return y1.a;
        }

        ContentResultCallback(GigConnectionView gigConnectionView) {
            super(1);
            this.view = gigConnectionView;
        }
    }

}
