package app.gig.connection;

import q.q2.t.j0;
import q.y1;

/**
 * Error handler for the recommended-users request; it only ends the loading state and shows no
 * message.
 */
public final class HideProgressAction extends j0 implements q.q2.s.a {
    public final GigConnectionView view;

    public HideProgressAction(GigConnectionView gigConnectionView) {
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
