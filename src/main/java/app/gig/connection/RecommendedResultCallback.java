package app.gig.connection;

import app.model.PagedResponse;

import q.q2.s.l_2;
import q.q2.t.i0;
import q.q2.t.j0;
import q.y1;

import v.e.b.d;

/**
 * Success handler for the "recommend" type: recommended users are shown through showFriends, not
 * showContent, so the page number is not passed on.
 */
public final class RecommendedResultCallback extends j0 implements l_2 {
    public final GigConnectionView view;

    public final void onRecommendedResult(@d PagedResponse pagedResponse) {
        i0.f(pagedResponse, "res");
        this.view.showFriends(pagedResponse.getData());
        this.view.hideLoading();
    }

    @Override
    public Object b(Object obj) {
        onRecommendedResult((PagedResponse)obj);
        return y1.a;
    }

    public RecommendedResultCallback(GigConnectionView gigConnectionView) {
        super(1);
        this.view = gigConnectionView;
    }
}
