package app.gig.connection;

import q.q2.t.j0;
import q.y1;

/**
 * Error handler for the typed content request; it behaves exactly like HideProgressAction.
 */
public final class HideProgressOnErrorAction extends j0 implements q.q2.s.a {
    public final GigConnectionView view;

    public HideProgressOnErrorAction(GigConnectionView gigConnectionView) {
        super(0);
        this.view = gigConnectionView;
    }

    @Override
    public Object m() {
        hideLoading();
        return y1.a;
    }

    public final void hideLoading() {
        this.view.hideLoading();
    }
}
