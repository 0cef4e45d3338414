package app.gig.detail;

import q.q2.s.l_2;
import q.q2.t.j0;
import q.y1;

import v.e.b.e_2;

/**
 * Failure callback for the request or accept status change.
 */
public final class RequestErrorHandler extends j0 implements l_2 {
    public final GigDetailsView view;

    /**
     * Only clears progress; the error text is ignored and nothing is shown.
     */
    public final void invoke(@e_2 String error) {
        view.hideProgress();
    }

    @Override
    public Object b(Object o) {
        invoke((String) o);
        return y1.a;
    }

    public RequestErrorHandler(GigDetailsView view) {
        super(1);
        this.view = view;
    }
}
