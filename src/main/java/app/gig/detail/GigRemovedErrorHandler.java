package app.gig.detail;

import q.q2.s.l_2;
import q.q2.t.j0;
import q.y1;

import v.e.b.e_2;

/**
 * Failure callback for loading a gig; any error is shown as a removed gig.
 */
public final class GigRemovedErrorHandler extends j0 implements l_2 {
    public final GigDetailsView view;

    /**
     * The error text may be null and is never read.
     */
    public final void invoke(@e_2 String error) {
        // Hides progress first so the message is not left under a spinner.
        view.hideProgress();
        view.showMessage(ai.norbero.fluents.R.string.error_gig_was_removed);
    }

    @Override
    public Object b(Object o) {
        invoke((String) o);
        return y1.a;
    }

    public GigRemovedErrorHandler(GigDetailsView view) {
        super(1);
        this.view = view;
    }
}
