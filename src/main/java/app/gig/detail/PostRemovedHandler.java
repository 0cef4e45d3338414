package app.gig.detail;

import app.model.ResponseBase;

import q.q2.s.l_2;
import q.q2.t.j0;
import q.y1;

import v.e.b.e_2;

/**
 * Success callback for removing a gig; the view decides what follows.
 */
public final class PostRemovedHandler extends j0 implements l_2 {
    public final GigDetailsView view;

    /**
     * The response may be null and is not inspected.
     */
    public final void invoke(@e_2 ResponseBase response) {
        view.onPostRemoved();
    }

    @Override
    public Object b(Object o) {
        invoke((ResponseBase) o);
        return y1.a;
    }

    public PostRemovedHandler(GigDetailsView view) {
        super(1);
        this.view = view;
    }
}
